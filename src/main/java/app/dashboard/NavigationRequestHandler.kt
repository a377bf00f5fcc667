/*
 * Reacts to an account load by switching the dashboard to that account's secondary tab through
 * DashboardViewModel2.selectTab. Gas-only accounts go to the gas-leaks tab and all others go to
 * outages. A failed load selects nothing.
 */
package app.dashboard

import app.account.domain.DataError
import app.dashboard.BottomNavTab.SecondaryNavTab.GasLeaksTab
import app.dashboard.BottomNavTab.SecondaryNavTab.OutagesTab
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

class NavigationRequestHandler(private val navigator: DashboardViewModel2) : r.a.d0.e_2<p.b.a<DataError, Account>> {

    override fun accept(it: p.b.a<DataError, Account>) {
        when (it) {
            is Either.Right -> {
                // The same isGasOnly test chooses the fourth tab in AccountNavigationItemsMapper,
                // so the tab selected here is the one that mapper puts in the set.
                navigator.selectTab(
                        if (it.i.isGasOnly) {
                            GasLeaksTab
                        } else {
                            OutagesTab
                        }
                )
            }
            is Either.Left -> {
                // Failures are ignored
            }
        }
    }
}
