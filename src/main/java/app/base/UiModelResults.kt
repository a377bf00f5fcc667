/*
 * Builds UI results in which Left holds an ErrorType and Right a value, and converts domain
 * results carrying DataError into them. Both converters share one rule: a NetworkError whose
 * mapper yields GeneralError becomes NoInternetConnectionError, and other mapped errors pass
 * through unchanged.
 */
package app.base

import app.account.domain.DataError
import app.common.LatestValueProcessor
import arrow.core.Either
import p.b.i

/**
 * A single shared success value, reused by toViewModelUnit.
 */
val unitResult: p.b.a<ErrorType, Unit> = Either.Right(Unit)

fun <T>ErrorType.uiModelError(): p.b.a<ErrorType, T> = Either.Left(this)

/**
 * Converts value and pushes it to this processor with onNext. With the default mapper,
 * NetworkError gives NoInternetConnectionError and any other DataError gives GeneralError.
 */
fun <T>LatestValueProcessor<p.b.a<ErrorType, T>>.submitResult(value: p.b.a<DataError, T>, onError: (DataError) -> ErrorType = IgnoreErrorMapper) {
    val result: p.b.a<ErrorType, T> = when (value) {
        is Either.Right -> Either.Right(value.i)
        is Either.Left -> {
            val error = value.i
            // A custom mapper that returns something other than GeneralError for a NetworkError
            // keeps its own choice.
            val mappedError = onError(error)
            (if (error is DataError.NetworkError && mappedError is ErrorType.GeneralError)
                ErrorType.NoInternetConnectionError else mappedError).uiModelError<T>()
        }
    }
    onNext(result)
}

/**
 * Discards the success value and returns unitResult; failures follow the same mapping as
 * submitResult.
 */
fun p.b.a<DataError, Any?>.toViewModelUnit(onError: (DataError) -> ErrorType = IgnoreErrorMapper): p.b.a<ErrorType, Unit> {
    return when (this) {
        is Either.Right -> unitResult
        is Either.Left -> {
            val error = this.i
            val mappedError = onError(error)
            (if (error is DataError.NetworkError && mappedError is ErrorType.GeneralError)
                ErrorType.NoInternetConnectionError else mappedError).uiModelError<Unit>()
        }
    }
}
