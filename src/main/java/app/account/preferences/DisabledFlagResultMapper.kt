/*
 * Turns a nullable flag result into a Boolean that says whether the flag is set, and swaps the
 * error type along the way.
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

internal object DisabledFlagResultMapper :
    Function<a<DataError, Boolean?>, a<ErrorType, Boolean>> {
    override fun apply(flagResultResultWithErrorType: a<DataError, Boolean?>): a<ErrorType, Boolean> =
        flagResultResultWithErrorType.d(NullCheckPredicate).run {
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
