package app.debug

import app.account.domain.DataError
import arrow.core.Either

/**
 * Hands the data of a successful answer to [onData]; an error answer is left to the app's own
 * error handling (the debug actions only provoke it).
 */
internal fun <T> Either<DataError, T>.dataFold(onData: (T) -> Unit) {
    fold({ }, onData)
}
