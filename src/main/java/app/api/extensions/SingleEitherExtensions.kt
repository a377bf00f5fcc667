package app.api.extensions

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Runs [f] on each item of a successful list, one after another, and collects the results in
 * order; the first failure (of the list or of an item) is the answer.
 */
fun <T, R> Single<Either<DataError, List<T>>>.flatMapEach(
    f: (T) -> Single<Either<DataError, R>>
): Single<Either<DataError, List<R>>> = flatMap { result ->
    when (result) {
        is Either.Left -> Single.just<Either<DataError, List<R>>>(result)
        is Either.Right -> Flowable.fromIterable(result.b)
            .concatMapSingle { f(it) }
            .toList()
            .map { results ->
                results.firstOrNull { it is Either.Left }?.let { it as Either.Left<DataError> }
                    ?: Either.Right(results.map { (it as Either.Right<R>).b })
            }
    }
}
