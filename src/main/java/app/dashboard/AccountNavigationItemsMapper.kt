/*
 * Turns the result of loading an account, paired with the currently chosen bottom tab, into the
 * set of tabs to show plus that chosen tab, or into a screen error. On success the set always
 * holds five tabs in a fixed order. Only the fourth slot depends on the account: gas-only accounts
 * get the gas-leaks tab and all others get the outages tab. On failure, a NetworkError becomes
 * NoInternetConnectionError and every other DataError becomes GeneralError, passed through
 * UiModelResults.toErrorResult.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.ErrorType.GeneralError
import app.base.ErrorType.NoInternetConnectionError
import app.base.UiModelResults
import app.dashboard.BottomNavTab.MyBillTab
import app.dashboard.BottomNavTab.OverviewTab
import app.dashboard.BottomNavTab.SecondaryNavTab.GasLeaksTab
import app.dashboard.BottomNavTab.SecondaryNavTab.OutagesTab
import app.dashboard.BottomNavTab.SettingsTab
import app.dashboard.BottomNavTab.UsageTab
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

object AccountNavigationItemsMapper : r.a.d0.j<p.b.a<DataError, Pair<Account, BottomNavTab>>, p.b.a<ErrorType, Pair<Set<BottomNavTab>, BottomNavTab>>> {

    override fun apply(it: p.b.a<DataError, Pair<Account, BottomNavTab>>): p.b.a<ErrorType, Pair<Set<BottomNavTab>, BottomNavTab>> {
        return it.run {
            when (this) {
                is Either.Right -> {
                    i.run {
                        // The chosen tab (second) passes through unchanged, so the caller keeps
                        // its current selection while the visible set is rebuilt.
                        first.let { account ->
                            Either.Right(
                                    Pair(
                                            setOf(
                                                    OverviewTab,
                                                    UsageTab,
                                                    MyBillTab,
                                                    if (account.isGasOnly) {
                                                        // Example: an account with isGasOnly true yields
                                                        // Overview, Usage, MyBill, GasLeaks, Settings, and
                                                        // the outages tab is absent from the set.
                                                        GasLeaksTab
                                                    } else {
                                                        OutagesTab
                                                    },
                                                    SettingsTab
                                            ),
                                            second
                                    )
                            )
                        }
                    }
                }
                is Either.Left -> {
                    // Only NetworkError gets its own branch, so any other DataError subtype lands
                    // in GeneralError unless a branch is added here.
                    UiModelResults.toErrorResult(
                            when (i) {
                                is DataError.NetworkError -> {
                                    NoInternetConnectionError
                                }
                                else -> {
                                    GeneralError
                                }
                            }
                    )
                }
            }
        }
    }
}
