/*
 * Turns a due date result into a UI Boolean that is true when the date is today or later, through
 * DueDatePredicate, which reads today from this mapper's public source. A Left becomes
 * NoInternetConnectionError for network errors, otherwise GeneralError.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult
import app.base.uiModelSuccess

class DueDateResultMapper(val source: AutopayViewModel) : Function<p.b.a<DataError, y.c.a.e_2?>, p.b.a<ErrorType, Boolean>> {
    override fun apply(t: p.b.a<DataError, y.c.a.e_2?>): p.b.a<ErrorType, Boolean> =
        when (val mapped = t.d(DueDatePredicate(this))) {
            is Either.Right -> mapped.i.uiModelSuccess
            is Either.Left -> (if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
        }
}
