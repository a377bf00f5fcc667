/*
 * Turns a loaded enrollment flag into the enroll button label via EnrollLabelMapper, converting a
 * DataError into an ErrorType.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import arrow.core.Either
import p.b.i
import p.b.d

object EnrollLabelResultMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> {
        return when (val mapped = value.d(EnrollLabelMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // NetworkError maps to NoInternetConnectionError, and every other DataError maps
                // to GeneralError.
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
