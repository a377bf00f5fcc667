/*
 * Completes the token Single with the token delivered by the successful request.
 */
package app.auth.openid

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

internal class TokenSuccessListener(private val emitter: SingleEmitter<String>) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        emitter.onSuccess(token)
    }
}
