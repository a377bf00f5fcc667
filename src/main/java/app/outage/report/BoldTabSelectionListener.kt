package app.outage.report

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's title in bold and the others in the normal weight.
 */
class BoldTabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        tab.view.children.filterIsInstance<TextView>().forEach {
            it.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
