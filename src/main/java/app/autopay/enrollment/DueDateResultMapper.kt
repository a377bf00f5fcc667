package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.asFailure
import app.base.asSuccess
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

/**
 * Passes itself so DueDatePredicate reads source.today; errors map to NoConnection or Generic.
 */
class DueDateResultMapper(val source: AutopayViewModel) : Function<p.b.a<DataError, y.c.a.e_2?>, p.b.a<ErrorType, Boolean>> {
    override fun apply(t: p.b.a<DataError, y.c.a.e_2?>): p.b.a<ErrorType, Boolean> =
        when (val mapped = t.d(DueDatePredicate(this))) {
            is Either.Right -> mapped.i.asSuccess()
            is Either.Left -> (if (mapped.i is DataError.NoConnection) ErrorType.NoConnection else ErrorType.Generic).asFailure()
        }
}
