/*
 * Passes a failed upload's exception to the upload Single as an error.
 */
package app.auth.openid

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class UploadFailureListener(private val emitter: SingleEmitter<String>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        emitter.onError(exception)
    }
}
