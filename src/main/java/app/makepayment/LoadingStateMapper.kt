/*
 * Converts the success value of a loaded result with SuccessValueMapper; an error passes through
 * untouched.
 */
package app.makepayment

import app.account.domain.DataError
import arrow.core.Either

class LoadingStateMapper<T, R> : io.reactivex.functions.Function<Either<DataError, T>, Either<DataError, R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Either<DataError, T>): Either<DataError, R> {
        // The cast tells the compiler SuccessValueMapper yields R for this pair of types; it is
        // not checked at runtime.
        return t.map(SuccessValueMapper as (T) -> R)
    }


}
