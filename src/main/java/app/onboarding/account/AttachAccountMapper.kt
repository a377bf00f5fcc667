/*
 * On success, runs the attach-profile call with the account and tax id values, then maps its
 * outcome through ValidateResultMapper and AttachResultMapper. An error input is re-emitted as a
 * Left without any call.
 */
package app.onboarding.account

import app.base.ErrorType
import arrow.core.Either
import io.reactivex.Maybe
import io.reactivex.functions.Function
import p.b.value

class AttachAccountMapper(
      val viewModel: AccountNicknameViewModel,
      private val accountId: String,
      private val taxId: String,
      private val taxIdInput: String,
      private val isFein: Boolean
) : Function<Either<ErrorType, Any>, Maybe<Either<ErrorType, Unit>>> {
    override fun apply(t: Either<ErrorType, Any>): Maybe<Either<ErrorType, Unit>> {
        // The fein flag is inverted before it reaches AttachProfileFunction.
        return when (t) {
            is Either.Right -> Maybe.just(t.value)
                    .flatMap(AttachProfileFunction(viewModel, accountId, taxId, taxIdInput, isFein.not()))
                    .map(ValidateResultMapper(this))
                    .flatMap(AttachResultMapper(viewModel))
            is Either.Left -> Maybe.just<Either<ErrorType, Unit>>(Either.Left(t.value))
        }
    }
}
