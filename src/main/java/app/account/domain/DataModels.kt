package app.account.domain


import arrow.core.Either

/**
 * Result helpers in the form that takes the result as the first argument, as the outage report's
 * view model calls them: a failure passes on unchanged.
 */
object DataModels {
    fun <E, T, R> mapSuccess(result: Either<E, T>, onSuccess: (T) -> R): Either<E, R> = result.map(onSuccess)

    fun <E, T, R> flatMapSuccess(result: Either<E, T>, onSuccess: (T) -> Either<E, R>): Either<E, R> =
        when (result) {
            is Either.Right -> onSuccess(result.b)
            is Either.Left -> result
        }
}
