/*
 * Refreshes Remote Config when a Single is subscribed: it fetches with the given cache expiration
 * and activates only after the fetch succeeds. Each outcome is emitted as an Either, with Right
 * unit after activation and Left ExceptionError when the fetch or the activation fails.
 */
package app.auth.openid

import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class FrcFetchEmitter(
    private val repository: RemoteConfigRepository,
    private val expirationDuration: Long
) : SingleOnSubscribe<Result<DataError, Unit>> {
    override fun subscribe(emitter: SingleEmitter<Result<DataError, Unit>>) {
        repository.remoteConfig
            .fetch(expirationDuration)
            .addOnSuccessListener {
                // Activation makes the fetched values the ones that getBoolean and getString
                // return.
                repository.remoteConfig.activate()
                    .addOnSuccessListener(FrcActivateListener(emitter))
                    .addOnFailureListener(FrcActivateFailureListener(emitter))
            }
            .addOnFailureListener(FrcFetchFailureListener(emitter))
    }
}
