package app.bill.breakdown2

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

internal class SafetyTabTypefaceListener : TabLayout.d {

    override fun h(tab: TabLayout.g?) {
        applyTypeface(tab, false)
    }

    override fun i(tab: TabLayout.g?) {
        applyTypeface(tab, true)
    }

    override fun c(tab: TabLayout.g?) {
    }

    /**
     * Style 1 is Typeface.BOLD and 0 is NORMAL; the tab's custom view must be a TextView.
     */
    private fun applyTypeface(tab: TabLayout.g?, isBold: Boolean) {
        (tab?.f as TextView).setTypeface(null, if (isBold) 1 else 0)
    }
}
