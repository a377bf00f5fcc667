/*
 * Logs a debug message after a Remote Config refresh from observeBanners succeeds, as an RxJava
 * consumer run after the Single emits.
 */
package app.auth.openid

import app.account.domain.DataError
import app.logging.Logger
import arrow.core.Either as Result
import io.reactivex.functions.Consumer

internal class FetchRefreshLogger : Consumer<Result<DataError, Unit>> {
    companion object {
        val instance = FetchRefreshLogger()
    }

    /**
     * Left results are ignored here because the fetch and activate failure listeners already log
     * errors.
     */
    override fun accept(dataModel: Result<DataError, Unit>) = when (dataModel) {
        is Result.Right -> Logger.broadcast.debug("FRC cache has been refreshed.")
        is Result.Left -> {}
    }
}
