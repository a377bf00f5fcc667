/*
 * Decides whether bottom navigation is enabled for the current tab, turning a tab result into a
 * boolean UI result. A network error becomes a no-internet error, and every other error becomes a
 * general error.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

internal object NavEnabledMapper :
    Function<p.b.a<DataError, BottomNavTab>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, BottomNavTab>): p.b.a<ErrorType, Boolean> {
        return when (result) {
            is Either.Right -> {
                val currentTab = result.i
                // Every tab enables navigation except SettingsTab and GasLeaksTab: UsageTab gives
                // true, while SettingsTab gives false.
                val shouldEnableNav =
                    currentTab != BottomNavTab.SettingsTab && currentTab != BottomNavTab.SecondaryNavTab.GasLeaksTab
                shouldEnableNav.uiModelSuccess
            }
            is Either.Left -> when (result.i) {
                is DataError.NetworkError -> UiModelResults.toErrorResult(
                    ErrorType.NoInternetConnectionError
                )
                else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
            }
        }
    }
}
