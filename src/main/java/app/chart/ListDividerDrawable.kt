/*
 * Divider for AdapterView whose thickness follows the view's orientation. For a vertical list,
 * dividerThickness becomes the height. Otherwise it becomes the width, and the other dimension
 * comes from the inset divider.
 */
package app.chart

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.LinearLayout
import com.solretia.weenergies.view.AdapterView

class ListDividerDrawable(
    private val dividerThickness: Int,
    backColor: Drawable,
    dividerDrawable: Drawable,
    inset: Int,
    private val adapterView: AdapterView
) : InsetDrawable(dividerDrawable, inset) {
    override fun getIntrinsicHeight(): Int {
        // Orientation is read on every call, so a later orientation change takes effect at the
        // next measure.
        return when (adapterView.orientation) {
            LinearLayout.VERTICAL -> dividerThickness
            else -> super.getIntrinsicHeight()
        }
    }

    override fun getIntrinsicWidth(): Int {
        return when (adapterView.orientation) {
            LinearLayout.VERTICAL -> super.getIntrinsicWidth()
            else -> dividerThickness
        }
    }
}
