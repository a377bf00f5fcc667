/*
 * Passes a success through unchanged. On failure it increments the view model's hasPendingInput
 * counter before RetryLimitMapper maps the error.
 */
package app.onboarding.account

import app.base.ErrorType
import arrow.core.Either
import io.reactivex.Maybe
import io.reactivex.functions.Function
import p.b.value
import app.base.toErrorResult

class AttachResultMapper(private val viewModel: AccountNicknameViewModel) : Function<Either<ErrorType, Unit>, Maybe<Either<ErrorType, Unit>>> {
    override fun apply(t: Either<ErrorType, Unit>): Maybe<Either<ErrorType, Unit>> {
        return when (t) {
            is Either.Right -> Maybe.just<Either<ErrorType, Unit>>(Either.Right(t.value))
            is Either.Left -> {
                val result = Maybe.just(t.value)
                // The increment happens before the map runs. If the counter starts at 0, the third
                // failure reads 3 and is replaced.
                viewModel.hasPendingInput++
                result.map(RetryLimitMapper(viewModel)).map<Either<ErrorType, Unit>> { it.toErrorResult() }
            }
        }
    }
}
