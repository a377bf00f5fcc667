/*
 * Handles a canceled upload by completing the Single with an empty string, not an error.
 */
package app.auth.openid

import com.google.android.gms.tasks.OnCanceledListener
import io.reactivex.SingleEmitter

internal class UploadCompleteListener(private val emitter: SingleEmitter<String>) : OnCanceledListener {
    override fun onCanceled() {
        emitter.onSuccess("")
    }
}
