/*
 * Turns a tab result into an Android view visibility value, with network errors mapped to a
 * no-internet error and all others to a general error.
 */
package app.dashboard

import android.view.View
import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

internal object NavVisibilityMapper :
    Function<p.b.a<DataError, BottomNavTab>, p.b.a<ErrorType, Int>> {
    override fun apply(result: p.b.a<DataError, BottomNavTab>): p.b.a<ErrorType, Int> {
        return when (result) {
            is Either.Right -> {
                val currentTab = result.i
                // Only SettingsTab yields View.VISIBLE; any other tab, such as OverviewTab, yields
                // View.GONE, so the view shows only on settings.
                val isTransparent = currentTab == BottomNavTab.SettingsTab
                val shouldDisplay = if (isTransparent) View.VISIBLE else View.GONE
                shouldDisplay.uiModelSuccess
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
