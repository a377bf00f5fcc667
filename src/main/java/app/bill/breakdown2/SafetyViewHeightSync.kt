/*
 * A Runnable posted by SafetyPagerCallback. It measures a page view at its current width with
 * unbounded height, then gives the ViewPager2 that measured height.
 */
package app.bill.breakdown2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class SafetyViewHeightSync(
    private val view: View,
    private val pager: ViewPager2
) : Runnable {

    // Resizes the pager to the measured height of the current page
    override fun run() {
        // 1073741824 is MeasureSpec.EXACTLY, which pins the width; mode 0 on the next line is
        // UNSPECIFIED, so the height can grow to fit the content.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, 1073741824)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0)

        view.measure(widthSpec, heightSpec)

        // Layout params are reassigned only when the height differs, since each assignment
        // requests a new layout pass.
        if (pager.getLayoutParams().height != view.measuredHeight) {
            val layoutParams = pager.layoutParams
            layoutParams.height = view.measuredHeight
            pager.layoutParams = layoutParams
        }
    }
}
