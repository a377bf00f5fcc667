/*
 * An Rx mapping step for wallet payment results. A Right has its i value rewrapped in a new
 * Either.Right. A Left becomes an error result: NoInternetConnectionError for NetworkError, and
 * GeneralError for any other DataError.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object PaymentResultIdentityMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // The cast is unchecked; only the Left side's DataError type is relied on.
        val result = o as a<DataError, Any>
        return if (result is Either.Right) Either.Right(result.i) as Any
        else {
            val dataError = (result as Either.Left).i
            val errorType = ErrorType.GeneralError
            val clientSecretResult = when (dataError) {
                is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
                else -> UiModelResults.toErrorResult(errorType)
            }
            clientSecretResult as Any
        }
    }
}
