/*
 * Maps an account-and-tab result to the bottom navigation's tab list and selected tab, or maps its
 * failure to a screen error.
 */
package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.dashboard.BottomNavTab
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

internal object AccountStateMapper : Function<p.b.a<DataError, Pair<Account, BottomNavTab>>,
        p.b.a<ErrorType, Pair<List<BottomNavTab>, BottomNavTab?>>> {

    override fun apply(it: p.b.a<DataError, Pair<Account, BottomNavTab>>):
            p.b.a<ErrorType, Pair<List<BottomNavTab>, BottomNavTab?>> =
            when (it) {
                is Either.Right -> {
                    // The success value is split into the account and the tab to select. That tab
                    // is returned unchanged alongside the list.
                    val (account, navigationItem) = it.i
                    // The list always has five tabs in a fixed order. Only the fourth slot depends
                    // on the account.
                    Either.Right(
                            listOf(
                                    BottomNavTab.MyBillTab,
                                    BottomNavTab.SettingsTab,
                                    BottomNavTab.OverviewTab,
                                    if (account.isGasOnly) {
                                        // A gas-only account gets the gas leaks tab in the fourth
                                        // slot; any other account gets outages.
                                        BottomNavTab.SecondaryNavTab.GasLeaksTab
                                    } else {
                                        BottomNavTab.SecondaryNavTab.OutagesTab
                                    },
                                    BottomNavTab.UsageTab) to
                                    navigationItem)
                }
                is Either.Left -> with(it.i) {
                    // Only a network error becomes the no-connection error; every other data error
                    // collapses to the general error.
                    when (this) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                }.toErrorResult()
            }
}
