/*
 * On each page selection, fetches that page's view from the pager's OutageTabsAdapter. It then
 * posts a SafetyViewHeightSync, so the pager resizes after the view is laid out. A page with a
 * null view is skipped.
 */
package app.bill.breakdown2

import androidx.viewpager2.widget.ViewPager2
import app.outage.report.OutageTabsAdapter
import com.solretia.weenergies.screens.stormmode.StormModeSafetyInfoActivity

internal class SafetyPagerCallback(
    private val activity: StormModeSafetyInfoActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val adapter = activity.viewPager.adapter as OutageTabsAdapter
        val recyclerView = adapter.items[position].view
        recyclerView?.let {
            val pager = activity.viewPager
            it.post(SafetyViewHeightSync(it, pager))
        }
    }
}
