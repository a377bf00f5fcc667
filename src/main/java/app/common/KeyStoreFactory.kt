/*
 * Returns the Android Keystore, already loaded with no parameters so that aliases can be looked
 * up.
 */
package app.common

import java.security.KeyStore

object KeyStoreFactory : () -> KeyStore {

    override operator fun invoke(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

}
