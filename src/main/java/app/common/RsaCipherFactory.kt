/*
 * Returns a new Cipher on each call for the transformation "RSA/NONE/PKCS1Padding", built from the
 * KeyProperties constants; SecretCipher uses it to unwrap keys with its Keystore private key.
 */
package app.common

import android.security.keystore.KeyProperties
import javax.crypto.Cipher

object RsaCipherFactory : () -> Cipher {

    override operator fun invoke(): Cipher {

        val transformation = String.format("%s/%s/%s",
                KeyProperties.KEY_ALGORITHM_RSA,
                "NONE",
                KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

        return Cipher.getInstance(transformation)

    }

}
