/*
 * Predicate that passes only the overview, gas-leaks and outages tabs, so any other tab is dropped
 * from a tab stream it filters.
 */
package app.outage.report

import app.dashboard.BottomNavTab
import io.reactivex.functions.Predicate

object HomeItemFilter : Predicate<BottomNavTab> {
    private fun visible(it: BottomNavTab) = it == BottomNavTab.OverviewTab ||  it == BottomNavTab.SecondaryNavTab.GasLeaksTab ||  it == BottomNavTab.SecondaryNavTab.OutagesTab
    override fun test(it: BottomNavTab) = visible(it)
}
