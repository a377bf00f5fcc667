package app.ui.legend

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import io.reactivex.functions.Function

/**
 * The alert card's state for the screen: a network failure shows as no connection, any other
 * failure as a general error.
 */
object DollarAlertErrorHandler : Function<Either<DataError, AlertCardState>, Either<ErrorType, AlertCardState>> {
    override fun apply(result: Either<DataError, AlertCardState>): Either<ErrorType, AlertCardState> =
        when (result) {
            is Either.Right -> Either.Right(result.b)
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
