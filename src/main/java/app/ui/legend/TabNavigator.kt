package app.ui.legend

import app.dashboard.BottomNavTab

/**
 * Moves the dashboard to one of its tabs; the cards' "view usage" links go to the usage tab
 * through it. The dashboard hands in its tab selection (DashboardViewModel2.selectTab).
 */
fun interface TabNavigator {
    fun navigateTo(tab: BottomNavTab)
}
