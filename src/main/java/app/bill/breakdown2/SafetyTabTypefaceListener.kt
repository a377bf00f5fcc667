/*
 * Makes a tab's custom TextView bold when the tab is selected and normal when it is unselected;
 * reselecting changes nothing. It relies on tab.f holding a TextView, as SafetyTabConfigurator
 * sets it.
 */
package app.bill.breakdown2

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import e.f.a.c.a0.f

internal class SafetyTabTypefaceListener : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        applyTypeface(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        applyTypeface(tab, true)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun applyTypeface(tab: TabLayout.Tab?, isBold: Boolean) {
        (tab?.f as TextView).setTypeface(null, if (isBold) 1 else 0)
    }
}
