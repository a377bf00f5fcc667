/*
 * Keeps an RSA key pair in the Android Keystore under the given alias. Its private key unwraps a
 * Base64 key, which is then used as an AES key with GCM parameters to encrypt or decrypt text.
 * Construction generates the pair only when the alias is missing, and the builder depends on the
 * API level. encrypt and decrypt each call unwrapKey first and use the cipher of the lazily built
 * AesGcmHelper. Their Base64 format is one IV-length byte, then the IV, then the GCM output
 * including the tag.
 */
package app.common

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

class SecretCipher(context: Context, val alias: String) {

    /**
     * Built on first access; this is a different instance from the keystore the init block opens.
     */
    val keyStore: KeyStore by lazy(KeyStoreFactory)

    /**
     * One cipher per SecretCipher, set up again by every unwrapKey call.
     */
    val cipher: Cipher by lazy(RsaCipherFactory)

    val cipherState: AesGcmHelper by lazy(CipherStateFactory)

    init {

        // Any failure while opening or querying the keystore counts as not created, so the block
        // below then tries to generate a pair.
        val isCreated = try {
            KeyStore.getInstance("AndroidKeyStore").run {
                load(null)
                containsAlias(alias)
            }
        } catch (t: Throwable) {
            false
        }

        if (!isCreated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

                // Generates 2048-bit RSA with public exponent F4 (65537) and PKCS#1 padding, which
                // matches the transformation from RsaCipherFactory.
                generator.initialize(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                        .setUserAuthenticationRequired(false)
                        .build())
                // generateKeyPair stores the pair in the Keystore under the alias, so the returned
                // object is not kept.
                generator.generateKeyPair()

            } else {

                // On older API levels the certificate is valid from one day before now until 50
                // years from now.
                val startsOn = GregorianCalendar()
                startsOn.add(Calendar.DATE, -1)

                val expiresOn = GregorianCalendar()
                expiresOn.add(Calendar.YEAR, 50)

                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

                generator.initialize(KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(X500Principal("CN=$alias"))
                        .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode()).toLong()))
                        .setStartDate(startsOn.time)
                        .setEndDate(expiresOn.time)
                        .build())

                generator.generateKeyPair()

            }
        }
    }

    fun unwrapKey(encryptedKey: String): ByteArray {

        val cipher = cipher
        val keyStore = keyStore

        // From API 28 getKey returns the private key directly; earlier levels read it through the
        // PrivateKeyEntry.
        val privateKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyStore.getKey(alias, null) as PrivateKey
        } else {
            val privateKeyEntry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry

            privateKeyEntry.privateKey
        }

        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        // this.cipher is the same lazy instance as the local cipher, so the init above applies to
        // it.
        return this.cipher.doFinal(Base64.decode(encryptedKey, Base64.NO_WRAP))

    }

    fun decrypt(encryptedKey: String, encryptedText: String): String {

        val key = unwrapKey(encryptedKey)
        val working = cipherState

        val encrypted = Base64.decode(encryptedText, Base64.NO_WRAP)
        // Layout: one byte IV length, the IV, then the ciphertext.
        val encryptedBuffer = ByteBuffer.wrap(encrypted)

        // Reads the first byte as a signed IV length. For example, a 40-byte buffer starting with
        // 12 yields a 12-byte IV and 27 content bytes, of which 16 are the tag.
        val ivSize = encryptedBuffer.get().toInt()
        val iv = ByteArray(ivSize).apply(encryptedBuffer::get)

        val content = ByteArray(encryptedBuffer.remaining()).apply(encryptedBuffer::get)

        val cipher = working.cipher
        // The 128-bit tag length matches encrypt. doFinal throws AEADBadTagException if the key,
        // IV or content does not match what was encrypted.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        val result = cipher.doFinal(content)

        // Zeroes the IV, key and content copies after a successful doFinal; an exception above
        // skips this step.
        iv.fill(0)
        key.fill(0)
        content.fill(0)

        // Kotlin's String(ByteArray) and toByteArray both use UTF-8, so text round-trips through
        // encrypt and decrypt.
        return String(result)

    }

    fun encrypt(encryptedKey: String, plainText: String): String {

        val key = unwrapKey(encryptedKey)
        val working = cipherState

        val plainBytes = plainText.toByteArray()
        // Unwrapped keys shorter than 16 bytes are rejected before anything is encrypted; decrypt
        // makes no such check.
        if (key.size < 16) {
            throw IllegalArgumentException("key length must be longer than 16 byte")
        } else {
            // Fills a fresh 12-byte IV from working.random on every call, so each encryption gets
            // its own IV.
            val ivBytes = ByteArray(12)
            working.random.nextBytes(ivBytes)

            val cipher = working.cipher
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, ivBytes))

            val encryptedBytes = cipher.doFinal(plainBytes)
            // Worked example: 5 plaintext bytes give 21 bytes of GCM output with the tag, so the
            // buffer holds 1 + 12 + 21 = 34 bytes.
            val resultBuf = ByteBuffer.allocate(1 + ivBytes.size + encryptedBytes.size)
            // Stores the IV length as the leading byte, which decrypt reads back to find where the
            // ciphertext starts.
            resultBuf.put(ivBytes.size.toByte())
            resultBuf.put(ivBytes)
            resultBuf.put(encryptedBytes)

            ivBytes.fill(0)
            key.fill(0)
            encryptedBytes.fill(0)

            // NO_WRAP leaves out line breaks, matching the flag decrypt uses.
            return Base64.encodeToString(resultBuf.array(), Base64.NO_WRAP)
        }
    }

}
