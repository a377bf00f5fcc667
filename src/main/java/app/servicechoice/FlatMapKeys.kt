package app.servicechoice

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.Single

/**
 * Runs [load] for each key of a successful list, all at once, and gathers their values in the keys'
 * order; the first failure, of the list or of any load, is the result.
 */
fun <K, R> Single<Either<DataError, List<K>>>.flatMapKeys(load: (K) -> Single<Either<DataError, R>>): Single<Either<DataError, List<R>>> =
    flatMap { keys ->
        when (keys) {
            is Either.Left -> Single.just<Either<DataError, List<R>>>(keys)
            is Either.Right -> if (keys.b.isEmpty()) Single.just<Either<DataError, List<R>>>(Either.Right(emptyList()))
            else Single.zip(keys.b.map(load)) { results ->
                val values = mutableListOf<R>()
                for (result in results) {
                    @Suppress("UNCHECKED_CAST")
                    when (val r = result as Either<DataError, R>) {
                        is Either.Left -> return@zip r
                        is Either.Right -> values.add(r.b)
                    }
                }
                Either.Right(values.toList())
            }
        }
    }
