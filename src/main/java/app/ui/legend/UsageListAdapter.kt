/*
 * Supplies the rows of the usage legend list. Each row shows an icon tinted with the item's color
 * and a title resolved from the item's description. The row count is the size of the list passed
 * in.
 */
package app.ui.legend

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.view.AdapterView
import com.wecenergygroup.wps.R

class UsageListAdapter(private val usageItems: List<UiUsageLegendItem>) : AdapterView.InflatingAdapter() {

    override fun getCount(): Int = usageItems.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call; parent!! throws if the list gives no parent.
        val cv = inflateItem(parent!!, R.layout.list_item_usage_number)

        val item = usageItems[position]
        val color: Int = item.usageColor
        val description: ResourceText = item.description
        // usageColor is a color resource id, so it is resolved to an actual color with no theme
        // before it is used as a tint.
        val imageColor = ResourcesCompat.getColor(cv.resources, color, null)
        val icon = cv.findViewById<ImageView>(android.R.id.icon)
        icon.imageTintList = ColorStateList.valueOf(imageColor)
        cv.findViewById<TextView>(android.R.id.title).text = cv.resolveText(description)

        return cv
    }
}
