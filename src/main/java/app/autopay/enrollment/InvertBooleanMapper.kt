package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import arrow.core.Either
import io.reactivex.functions.Function

/** The opposite of the flag (the terms show while the account is not enrolled yet). */
object InvertBooleanMapper : Function<Either<DataError, Boolean>, Either<ErrorType, Boolean>> {
    override fun apply(t: Either<DataError, Boolean>): Either<ErrorType, Boolean> = when (t) {
        is Either.Right -> (!t.b).uiModelSuccess
        is Either.Left -> (if (t.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
}
