/*
 * Supplies the Firebase Cloud Messaging registration token as a Single, which emits the token on
 * success and errors on failure.
 */
package app.auth.openid

import app.api.StringSource
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

internal class FirebaseMessagingTokenProvider(
    private val firebaseMessaging: FirebaseMessaging
): StringSource {
    override fun getValue(): Single<String> {
        return Single.create({ emitter ->
            try {
                firebaseMessaging.token
                    .addOnSuccessListener(TokenSuccessListener(emitter))
                    .addOnFailureListener(TokenFailureListener(emitter))
            } catch (ex: Throwable) {
                // A synchronous throw while starting the token request also ends the Single with
                // an error.
                emitter.onError(ex)
            }
        })
    }
}
