/*
 * Handles a failed Remote Config fetch by logging it and emitting a Left ExceptionError through
 * onSuccess, so activation is skipped and subscribers receive the failure as a value.
 */
package app.auth.openid

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.logging.Logger
import com.google.android.gms.tasks.OnFailureListener
import arrow.core.Either as Result
import io.reactivex.SingleEmitter

internal class FrcFetchFailureListener(private val emitter: SingleEmitter<Result<DataError, Unit>>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.broadcast.error("Unable to fetch FRC variables.")
        emitter.onSuccess(dataModelError(DataError.ExceptionError(exception)))
    }
}
