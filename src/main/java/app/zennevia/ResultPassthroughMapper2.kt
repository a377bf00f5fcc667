package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import io.reactivex.functions.Function

/** The number of installments as the screen takes it: a load error as NoInternetConnection or General. */
internal object ResultPassthroughMapper2 : Function<Either<DataError, Int>, Either<ErrorType, Int>> {
    override fun apply(result: Either<DataError, Int>): Either<ErrorType, Int> = when (result) {
        is Either.Right -> result
        is Either.Left -> UiModelResults.toErrorResult(
            if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
        )
    }
}
