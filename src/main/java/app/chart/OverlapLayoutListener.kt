package app.chart

import android.view.View
import com.solretia.weenergies.view.BillComparisonItemValueView

/**
 * Checks the value and label of the view for overlap once more after the next layout, then stops
 * listening.
 */
class OverlapLayoutListener(private val view: BillComparisonItemValueView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        BillComparisonItemValueView.adjustLabelOverlap(view)
    }
}
