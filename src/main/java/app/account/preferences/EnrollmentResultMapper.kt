/*
 * Turns a nullable enrollment flag result into a result holding a label drawable id.
 */
package app.account.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.d
import p.b.i
import app.base.ErrorType
import app.base.toErrorResult

internal object EnrollmentResultMapper :
    Function<a<DataError, Boolean?>, a<ErrorType, Int>> {
    override fun apply(accountResultWithErrorType: a<DataError, Boolean?>): a<ErrorType, Int> =
        accountResultWithErrorType.d(EnrollmentIconMapper).run {
            when (this) {
                is Either.Right -> Either.Right(i)
                is Either.Left ->
                    when (i) {
                        is DataError.NetworkError ->
                            ErrorType.NoInternetConnectionError.toErrorResult()
                        else -> ErrorType.GeneralError.toErrorResult()
                    }
            }
        }
}
