package app.auth.openid

import app.account.domain.DataError
import app.account.domain.unitDataModel
import com.google.android.gms.tasks.OnSuccessListener
import arrow.core.Either as Result
import io.reactivex.SingleEmitter

/**
 * Ends the fetch-and-activate Single with the Right unit value once activation completes.
 */
internal class FrcActivateListener(private val owner: SingleEmitter<Result<DataError, Unit>>) : OnSuccessListener<Boolean> {
    /**
     * The Boolean is ignored, so every completed activation counts as success.
     */
    override fun onSuccess(isSuccessful: Boolean) {
        owner.onSuccess(unitDataModel)
    }
}
