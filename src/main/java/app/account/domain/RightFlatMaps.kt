package app.account.domain

import arrow.core.Either
import io.reactivex.Flowable
import io.reactivex.Single

/** The Right value goes on to onRight; a Left passes through unchanged. */
fun <T, R> Either<DataError, T>.flatMapRightSingle(
    onRight: (T) -> Single<Either<DataError, R>>
): Single<Either<DataError, R>> = when (this) {
    is Either.Right -> onRight(b)
    is Either.Left -> Single.just(Either.Left(a))
}

/** The Right value goes on to onRight; a Left passes through unchanged. */
fun <T, R> Either<DataError, T>.flatMapRightFlowable(
    onRight: (T) -> Flowable<Either<DataError, R>>
): Flowable<Either<DataError, R>> = when (this) {
    is Either.Right -> onRight(b)
    is Either.Left -> Flowable.just(Either.Left(a))
}
