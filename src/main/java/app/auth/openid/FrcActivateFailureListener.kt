/*
 * Handles a failed Remote Config activation by logging it and emitting a Left ExceptionError
 * through onSuccess, so the failure reaches subscribers as a value instead of an Rx error.
 */
package app.auth.openid

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.logging.Logger
import com.google.android.gms.tasks.OnFailureListener
import arrow.core.Either as Result
import io.reactivex.SingleEmitter

internal class FrcActivateFailureListener(private val owner: SingleEmitter<Result<DataError, Unit>>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.broadcast.error("Unable to activate fetched FRC variables.")
        owner.onSuccess(dataModelError(DataError.ExceptionError(exception)))
    }
}
