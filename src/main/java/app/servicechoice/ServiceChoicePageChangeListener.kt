/*
 * When a pager page becomes selected, calls notifyItemChanged on the activity's adapter, if one is
 * set, so that page is rebound.
 */
package app.servicechoice

import androidx.viewpager2.widget.ViewPager2
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity

class ServiceChoicePageChangeListener(
    private val activity: ServiceChoiceActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.pagerAdapter?.notifyItemChanged(position)
    }
}
