/*
 * Shows an offering as one bullet line by putting its description into the bullet string resource;
 * the item view must be a TextView for the cast to work.
 */
package app.servicechoice

import android.view.View
import android.widget.TextView
import com.solretia.weenergies.models.ServiceOffering
import com.wecenergygroup.wps.R

class BulletOfferingViewHolder(itemView: View) : ServiceOfferingViewHolder(itemView) {
    override fun bind(item: ServiceOffering) {
        (itemView as TextView).text = itemView.context.getString(R.string.service_choice_standard_offering_bullet, item.description)
    }
}
