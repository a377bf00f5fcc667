/*
 * Runs once after the usage list is laid out, converting its pixel width to dp and stacking it
 * vertically without dividers when 16 dp or narrower.
 */
package app.ui.legend

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.solretia.weenergies.screens.usage.UsageSummaryFragment

class SummaryLayoutListener(private val fragment: UsageSummaryFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val usageListWidth = fragment.usageListView.getWidth()
        // Pixels per dp; at 480 dpi this is 3, so a 48 px wide list measures 16 dp and is
        // switched.
        val density = fragment.resources.displayMetrics.densityDpi.toFloat() / 160
        val usageListWidthDp = usageListWidth / density
        // Stack the list vertically when there is too little room for a horizontal layout
        if (usageListWidthDp <= 16f) {
            fragment.usageListView.setOrientation(LinearLayout.VERTICAL)
            fragment.usageListView.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }

        // Unregistering after the first pass stops later layouts from repeating the check, and a
        // switched list is never set back to horizontal here.
        fragment.usageListView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
