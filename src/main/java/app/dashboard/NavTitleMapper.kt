/*
 * Picks the toolbar title for the current bottom tab from a tab result. A network error becomes a
 * no-internet error, and all other errors become a general error.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

internal object NavTitleMapper :
    Function<p.b.a<DataError, BottomNavTab>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, BottomNavTab>): p.b.a<ErrorType, ResourceText> {
        return when (result) {
            is Either.Right -> {
                // Only SettingsTab gets a title, settings_toolbar_title; every other tab,
                // OutagesTab included, gets ResourceText.EMPTY. Tabs are singleton objects, so ==
                // matches exactly one tab.
                val text = if (result.i == BottomNavTab.SettingsTab) {
                    ResourceText(R.string.settings_toolbar_title)
                } else {
                    ResourceText.EMPTY
                }
                text.uiModelSuccess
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
