/*
 * Reads a numeric flag result as a Boolean and swaps DataError for ErrorType.
 */
package app.account.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.ErrorType
import app.base.toErrorResult

internal object EnrolledFlagMapper :
    Function<a<DataError, Any>, a<ErrorType, Boolean>> {
    /**
     * The Right payload must be a Number, or the cast throws. It is truncated by toInt before the
     * compare, so 1 and 1.7 give true while 0 and 2 give false. NetworkError becomes
     * NoInternetConnectionError, and other errors become GeneralError.
     */
    override fun apply(flagResultResultWithErrorType: a<DataError, Any>): a<ErrorType, Boolean> =
        when (flagResultResultWithErrorType) {
            // a numeric flag of 1 means enabled
            is Either.Right -> Either.Right((flagResultResultWithErrorType.i as Number).toInt() == 1)
            is Either.Left ->
                when (flagResultResultWithErrorType.i) {
                    is DataError.NetworkError ->
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    else -> ErrorType.GeneralError.toErrorResult()
                }
        }
}
