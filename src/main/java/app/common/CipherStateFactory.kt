/*
 * Singleton function that returns a new AesGcmHelper on each call; SecretCipher uses it as a lazy
 * initializer.
 */
package app.common

object CipherStateFactory : () -> AesGcmHelper {

    override operator fun invoke(): AesGcmHelper {
        return AesGcmHelper()
    }

}
