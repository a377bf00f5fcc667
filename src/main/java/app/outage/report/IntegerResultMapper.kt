package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toFailure
import io.reactivex.functions.Function
import p.b.a as Result

/**
 * The success value must be a Number, or the cast throws. Fractions truncate toward zero, so 2.9
 * becomes 2.
 */
object IntegerResultMapper : Function<Result<DataError, Any>,Result<ErrorType, Any>> {
    override fun apply(r: Result<DataError, Any>): Result<ErrorType, Any>  = when (r) {
        is Result.c -> Result.c((r.i as Number).toInt())
        is Result.b -> when (r.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance.toFailure()
            else ->  ErrorType.GeneralError.instance.toFailure()
        }
    }
}
