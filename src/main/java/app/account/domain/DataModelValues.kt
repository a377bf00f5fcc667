package app.account.domain

import arrow.core.Either

/** A value the view model already has, as a successful data result. */
fun <T> T.toDataModel(): Either<DataError, T> = Either.Right(this)
