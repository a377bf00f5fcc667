package app.account.domain

import arrow.core.Either
import io.reactivex.Single

/**
 * Runs the request for a successful value; a failure is handed on as it is, without a request.
 */
fun <E, A, B> Either<E, A>.flatMapToSingle(request: (A) -> Single<Either<E, B>>): Single<Either<E, B>> =
    fold({ error -> Single.just(Either.Left(error)) }, request)
