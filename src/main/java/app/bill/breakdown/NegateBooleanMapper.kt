package app.bill.breakdown

import app.account.domain.DataError
import app.base.UIError
import app.base.uiModelError
import arrow.core.Either
import io.reactivex.functions.Function

object NegateBooleanMapper : Function<Either<DataError, Boolean>, Either<UIError, Boolean>> {
    override fun apply(result: Either<DataError, Boolean>): Either<UIError, Boolean> {
        // The flag is inverted before folding, so Right(true) becomes Right(false). Errors are
        // translated, not negated.
        return result.map(NegateFunction).fold(
            { error ->
                uiModelError(
                    when (error) {
                        is DataError.NetworkError -> UIError.NoInternetConnectionError
                        else -> UIError.General
                    }
                )
            },
            { Either.Right(it) }
        )
    }
}
