package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import arrow.core.Either

/** Whether the card shows its enrolled details; a failed load becomes the screen's error. */
internal object EnrolledResultMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> =
        when (result) {
            is Either.Right -> result
            is Either.Left -> when (result.a) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError.toErrorResult()
                else -> ErrorType.GeneralError.toErrorResult()
            }
        }
}
