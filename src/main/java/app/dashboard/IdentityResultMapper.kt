/*
 * Converts a result with a DataError side into one with an ErrorType side and leaves the success
 * value untouched. A Left becomes NoInternetConnectionError when the DataError is a NetworkError
 * and GeneralError otherwise, via UiModelResults.toErrorResult.
 */
package app.dashboard

import app.base.UiModelResults
import app.base.ErrorType
import app.base.ErrorType.GeneralError
import app.base.ErrorType.NoInternetConnectionError
import app.account.domain.DataError
import arrow.core.Either
import p.b.i

object IdentityResultMapper : r.a.d0.j<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(it: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return it.run {
            when (this) {
                is Either.Right -> {
                    // A new Right is built because the result's left type changes from DataError
                    // to ErrorType, even though the value inside stays the same.
                    Either.Right(i)
                }
                is Either.Left -> {
                    UiModelResults.toErrorResult(
                            when (i) {
                                is DataError.NetworkError -> {
                                    NoInternetConnectionError
                                }
                                else -> {
                                    GeneralError
                                }
                            }
                    )
                }
            }
        }
    }
}
