/*
 * Keeps the selected tab's label bold and the others normal by switching the typeface of each
 * tab's custom view, which must be a TextView like those TabTextConfigurer sets.
 */
package app.servicechoice

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabTypefaceListener : TabLayout.OnTabSelectedListener {
    /**
     * A reselected tab is already bold, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as TextView).setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as TextView).setTypeface(null, Typeface.BOLD)
    }
}
