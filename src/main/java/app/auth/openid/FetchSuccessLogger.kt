/*
 * Logs a debug message after observeBanner's fetch and activate succeed, as an RxJava consumer run
 * after the Single emits.
 */
package app.auth.openid

import app.account.domain.DataError
import app.logging.Logger
import arrow.core.Either as Result
import io.reactivex.functions.Consumer

internal class FetchSuccessLogger : Consumer<Result<DataError, Unit>> {
    companion object {
        val instance = FetchSuccessLogger()
    }

    /**
     * Left results are ignored here because the fetch and activate failure listeners already log
     * errors.
     */
    override fun accept(dataModel: Result<DataError, Unit>) = when (dataModel) {
        is Result.Right -> Logger.broadcast.debug("Successfully retrieved FRC values")
        is Result.Left -> {}
    }
}
