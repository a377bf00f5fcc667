/*
 * List adapter for offerings that picks the row type from the price. Priced offerings get an
 * italic inclusion line showing description and price, and unpriced ones get a bullet line.
 * BaseListAdapter receives each item's description as its String selector.
 */
package app.servicechoice

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.models.ServiceOffering
import com.wecenergygroup.wps.R

class ServiceOfferingAdapter : BaseListAdapter<ServiceOffering, String, ServiceOfferingViewHolder>(ServiceOffering::description) {
    companion object {
        private const val TYPE_INCLUSION = 1
        private const val TYPE_BULLET = 2
    }

    /**
     * Any non-null price, including 0.0, counts as an inclusion.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).price != null) TYPE_INCLUSION else TYPE_BULLET

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceOfferingViewHolder = when (viewType) {
        // Each row is a bare TextView styled in code, which the view holders cast back to TextView
        // when binding.
        TYPE_BULLET -> BulletOfferingViewHolder(TextView(parent.context, null, 0, R.style.ServiceChoiceInclusion))
        else -> InclusionOfferingViewHolder(TextView(parent.context, null, 0, R.style.ServiceChoiceInclusion_Italic))
    }
}
