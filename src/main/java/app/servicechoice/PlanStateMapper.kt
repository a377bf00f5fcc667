/*
 * Converts a preferences load result that fails with a DataError into one that fails with an
 * ErrorType, passing the ServiceChoicePreferences value through unchanged on success.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

internal object PlanStateMapper : Function<p.b.a<DataError, ServiceChoicePreferences>, p.b.a<ErrorType, ServiceChoicePreferences>> {

    override fun apply(prefsResult : p.b.a<DataError, ServiceChoicePreferences>) : p.b.a<ErrorType, ServiceChoicePreferences> {
        return when (prefsResult) {
            is Either.Right -> Either.Right(prefsResult.i)
            is Either.Left -> {
                // Only NetworkError gets its own type, NoInternetConnectionError; any other
                // DataError becomes GeneralError, and UiModelResults.toErrorResult builds the
                // returned result.
                val errorType = when (prefsResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
