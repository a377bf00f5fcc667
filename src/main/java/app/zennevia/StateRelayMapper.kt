/*
 * Converts a subject value for the UI: Either.Left casts its i to DataError and yields a
 * UiModelResults error, no-internet for a NetworkError and general otherwise; Either.Right passes
 * i on in a fresh Either.Right.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

internal object StateRelayMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(subject: a<*, *>): a<*, *> {
        return when (subject) {
            is Either.Left -> {
                val error: DataError = subject.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                UiModelResults.toErrorResult(errorType)
            }
            is Either.Right -> {
                Either.Right(subject.i)
            }
        }
    }
}
