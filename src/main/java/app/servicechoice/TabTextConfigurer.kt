/*
 * Sets up the service choice tabs for TabLayoutMediator by giving each tab a TextView custom view.
 * The first tab is labelled repair in bold, and every other position is labelled repair and
 * replace in normal weight. TabTypefaceListener later toggles the weight of these same TextViews
 * as the selection changes.
 */
package app.servicechoice

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.wecenergygroup.wps.R

class TabTextConfigurer(private val activity: ServiceChoiceActivity): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only position 0 starts bold; any other position gets the second label, so a third tab
        // would repeat it.
        if (position == 0) {
            tab.customView =
                TextView(activity, null, 0, R.style.WecTextView_Small_AccountSelector)
            tab.setCustomView(tab.customView)

            (tab.customView as TextView).setTypeface(null, Typeface.BOLD)
            (tab.customView as TextView).text = activity.getString(R.string.repair)
        } else {
            tab.customView =
                TextView(activity, null, 0, R.style.WecTextView_Small_AccountSelector)
            tab.setCustomView(tab.customView)

            (tab.customView as TextView).setTypeface(null, Typeface.NORMAL)
            (tab.customView as TextView).text = activity.getString(R.string.repair_and_replace)
        }
    }
}
