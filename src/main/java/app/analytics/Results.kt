package app.analytics

import arrow.core.Either

/** A success that holds null becomes the given error; any other result stays as it is. */
fun <L, T : Any> Either<L, T?>.mapAnyToSuccess(error: L): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> b?.let { Either.Right(it) } ?: Either.Left(error)
}
