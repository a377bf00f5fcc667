package app.profile.contactmethod

import arrow.core.Either
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * A Left is rewrapped unchanged; only a Right is wrapped and run through ContactMethodListMapper.
 */
internal class EitherToSingleMapper<L, R> : Function<Either<L, R>, Single<Either<L, R>>> {
    override fun apply(either: Either<L, R>): Single<Either<L, R>> =
        either.fold(
            { Single.just(Either.Left(it)) },
            { Single.just(it).map(ContactMethodListMapper()) }
        )
}
