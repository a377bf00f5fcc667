/*
 * Extracts the selected account index from an account tabs result for the UI. It uses the same
 * error mapping as the other mappers: network errors become a no-internet error, and the rest
 * become a general error.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

internal object SelectedKeyIndexMapper :
    Function<p.b.a<DataError, AccountTabsState>, p.b.a<ErrorType, Int>> {
    override fun apply(t: p.b.a<DataError, AccountTabsState>): p.b.a<ErrorType, Int> {
        return when (t) {
            is Either.Right -> {
                // The index is passed on exactly as stored, with no check against the number of
                // account keys; an index of 2 stays 2.
                val index = t.i.selectedKeyIndex
                index.uiModelSuccess
            }
            is Either.Left -> when (t.i) {
                is DataError.NetworkError -> UiModelResults.toErrorResult(
                    ErrorType.NoInternetConnectionError
                )
                else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
            }
        }
    }
}
