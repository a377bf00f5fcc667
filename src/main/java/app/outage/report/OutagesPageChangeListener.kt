package app.outage.report

import androidx.viewpager2.widget.ViewPager2
import app.bill.breakdown2.SafetyViewHeightSync
import arrow.core.Either
import com.solretia.weenergies.screens.outages.OutagesFragment

/**
 * On a tab change, sizes the pager to the selected page (the pager sits in the host's scroll
 * container) and asks the host to scroll back to the top.
 */
class OutagesPageChangeListener(private val fragment: OutagesFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val pager = fragment.viewPager
        val page = (pager.adapter as? OutageTabsAdapter)?.items?.getOrNull(position)?.view
        page?.post(SafetyViewHeightSync(page, pager))
        fragment.viewModel.subjects.scrollSubject.onNext(Either.Right(Unit))
    }
}
