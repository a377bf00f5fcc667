/*
 * Keeps a SecureRandom and an AES/GCM/NoPadding Cipher, which CipherFactory builds and
 * CollectionUtils.lazy supplies.
 */
package app.common

import app.analytics.CollectionUtils
import java.security.SecureRandom
import javax.crypto.Cipher

class AesGcmHelper {
    val random = SecureRandom()
    val cipher by CollectionUtils.lazy(CipherFactory)

    object CipherFactory : () -> Cipher {
        override fun invoke(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    }

}
