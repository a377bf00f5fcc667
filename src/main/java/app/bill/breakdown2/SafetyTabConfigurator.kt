/*
 * Builds the custom tab views for the safety info pager, all styled with GasLeakTab. Position 0
 * gets a bold before-outage label, and every other position gets a normal during-outage label. The
 * view is stored in tab.f and then tab.d is called. SafetyTabTypefaceListener later reads tab.f
 * back as a TextView to switch bold on and off.
 */
package app.bill.breakdown2

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.screens.stormmode.StormModeSafetyInfoActivity
import com.wecenergygroup.wps.R
import e.f.a.c.a0.d
import e.f.a.c.a0.f

internal class SafetyTabConfigurator(
    private val activity: StormModeSafetyInfoActivity
) : e.f.a.c.a0.c.b {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        var textView2: TextView

        if (position == 0) {
            val textView = TextView(activity, null, 0, R.style.GasLeakTab)

            // Style 1 is Typeface.BOLD; the 0 in the other branch is Typeface.NORMAL.
            textView.setTypeface(null, 1)

            textView.setText(activity.getString(R.string.outage_safety_before_outage))

            textView2 = textView
        } else {
            val textView3 = TextView(activity, null, 0, R.style.GasLeakTab)

            textView3.setTypeface(null, 0)

            textView3.setText(activity.getString(R.string.outage_safety_during_outage))

            textView2 = textView3
        }

        tab.f = textView2

        tab.d()
    }
}
