/*
 * Translates errors for a result of any value type, keeping the value and mapping each DataError
 * to a UI ErrorType.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

internal object PassThroughResultMapper : r.a.d0.j<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(result: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return when (result) {
            is Either.Right -> {
                // The value stays typed as Any, so callers must cast it back to whatever type they
                // passed in.
                Either.Right(result.i)
            }
            is Either.Left -> {
                // NetworkError gives NoInternetConnectionError through toErrorResult; every other
                // DataError gives GeneralError.
                when (result.i) {
                    is DataError.NetworkError -> {
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    }
                    else -> {
                        ErrorType.GeneralError.toErrorResult()
                    }
                }
            }
        }
    }
}
