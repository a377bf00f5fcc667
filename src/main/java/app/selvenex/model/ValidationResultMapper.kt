/*
 * Converts an account validation response into an ErrorType-or-Unit UI result. Any Right becomes a
 * Unit success whatever its value. A Left goes through mapApigeeError with GeneralError as the
 * fallback and an ErrorToUiErrorMapper that is given this mapper, whose inputType it can read.
 */
package app.selvenex.model

import app.account.domain.DataError
import app.account.domain.mapApigeeError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class ValidationResultMapper(val inputType: InputType): Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Unit>> {
    override fun apply(response: p.b.a<DataError, Any>): p.b.a<ErrorType, Unit> {
        return when(response) {
            is Either.Right -> Unit.uiModelSuccess
            is Either.Left -> {
                val error = response.i
                val errorType: ErrorType = mapApigeeError(error, ErrorType.GeneralError, ErrorToUiErrorMapper(this))
                // A network failure that maps to the general error is shown as a missing connection.
                (if (error is DataError.NetworkError && errorType is ErrorType.GeneralError) ErrorType.NoInternetConnectionError else errorType).toErrorResult()
            }
        }
    }
}
