package app.base

import arrow.core.Either

/** The error as a failed screen result ([toErrorResult]). */
fun <T> ErrorType.error(): Either<ErrorType, T> = Either.Left(this)
