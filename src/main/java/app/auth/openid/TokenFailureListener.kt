/*
 * Passes a failed token request's exception to the token Single as an error.
 */
package app.auth.openid

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class TokenFailureListener(private val emitter: SingleEmitter<String>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        emitter.onError(exception)
    }
}
