/*
 * Hides the view only when there are no current outages and the overview tab is showing, so (true,
 * OutagesTab) still gives VISIBLE.
 */
package app.outage.report

import android.view.View
import app.dashboard.BottomNavTab

object NavigationVisibilityFunction : Function2<Boolean, BottomNavTab, Int> {
    override fun invoke(noCurrentOutages: Boolean, currentNavigationItem: BottomNavTab): Int {
        return if (noCurrentOutages&&currentNavigationItem == BottomNavTab.OverviewTab ) View.GONE else View.VISIBLE
    }
}
