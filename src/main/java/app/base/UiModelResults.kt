package app.base

import app.account.domain.DataError
import app.common.LatestValueProcessor

/**
 * Shared instance returned by toViewModelUnit for every p.b.a.c input.
 */
val unitResult: p.b.a<ErrorType, Unit> = p.b.a.c(Unit)

fun <T>ErrorType.uiModelError(): p.b.a<ErrorType, T> = p.b.a.b(this)

fun <T>LatestValueProcessor<p.b.a<ErrorType, T>>.submitResult(value: p.b.a<DataError, T>, onError: (DataError) -> ErrorType = DefaultStateMapper) {
    val result: p.b.a<ErrorType, T> = when (value) {
        is p.b.a.c -> p.b.a.c(value.i)
        is p.b.a.b -> {
            val error = value.i
            // A NetworkError that the mapper turns into GeneralError becomes
            // NoInternetConnectionError; other mapped errors pass through unchanged.
            val mappedError = onError(error)
            (if (error is DataError.NetworkError && mappedError is ErrorType.GeneralError)
                ErrorType.NoInternetConnectionError else mappedError).uiModelError<T>()
        }
    }
    onNext(result)
}

/**
 * With the default IgnoreErrorMapper, network errors become NoInternetConnectionError and all
 * others GeneralError.
 */
fun p.b.a<DataError, Unit>.toViewModelUnit(onError: (DataError) -> ErrorType = IgnoreErrorMapper): p.b.a<ErrorType, Unit> {
    return when (this) {
        is p.b.a.c -> unitResult
        is p.b.a.b -> {
            val error = this.i
            val mappedError = onError(error)
            (if (error is DataError.NetworkError && mappedError is ErrorType.GeneralError)
                ErrorType.NoInternetConnectionError else mappedError).uiModelError<Unit>()
        }
    }
}
