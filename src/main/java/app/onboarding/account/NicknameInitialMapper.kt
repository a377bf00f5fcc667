/*
 * Maps the current index to true only when it is 0, meaning the first account; errors pass through
 * unchanged.
 */
package app.onboarding.account

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function

object NicknameInitialMapper : Function<Either<DataError, Int>, Either<DataError, Boolean>> {
    override fun apply(t: Either<DataError, Int>): Either<DataError, Boolean> {
        return t.map { it == 0 }
    }
}
