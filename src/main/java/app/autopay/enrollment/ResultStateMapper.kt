/*
 * Reduces an enrollment result to success or an ErrorType: any Right becomes Right(Unit), dropping
 * its value, and a Left is mapped through toErrorType with GeneralError as default and
 * PaymentTypeMapper for codes.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.toErrorType
import app.base.ErrorType
import app.base.error
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.error

internal object ResultStateMapper : Function<a<DataError, Any>, a<ErrorType, Unit>> {
    override fun apply(result: a<DataError, Any>): a<ErrorType, Unit> =
        when (result) {
            is Either.Right -> Either.Right(Unit)
            is Either.Left -> {
                // A DataError.NetworkError that maps only to GeneralError is reported as
                // NoInternetConnectionError instead.
                result.i.toErrorType(ErrorType.GeneralError, PaymentTypeMapper).let {
                    (if (result.i is DataError.NetworkError && it is ErrorType.GeneralError)
                        ErrorType.NoInternetConnectionError
                    else
                        it).error()
                }
            }
        }
}
