/*
 * Keeps an AppAuth AuthState in private SharedPreferences by writing it out as JSON, encrypting
 * that JSON with SecretCipher, and reading it back through AuthState.jsonDeserialize. SecretCipher
 * is given a random key that is itself encrypted with a keystore public key. setState either
 * stores the state or clears it along with the separate token string. It then replaces
 * UserSession.EMPTY with a session built from the token's email claim and emits the login flag on
 * stateChanges. The public accessors lock on the store instance, so the lazy creation of the
 * wrapped key also happens under that lock.
 */
package app.auth.openid

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.edit
import app.di.UserSession
import app.api.TokenStorage
import app.common.JwtDecoder
import app.common.ProfileField
import app.common.SecretCipher
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import java.security.KeyStore
import java.security.PublicKey
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import app.logging.Logger
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.RegistrationRequest
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONException
import org.json.JSONObject
import util.json.AuthJsonUtil

class AuthStateStore(private val appContext: Context,
                     private val getJwtDecoder: () -> JwtDecoder) : TokenStorage<AuthState> {

    private val prefs: SharedPreferences = appContext.getSharedPreferences("AccountPrefData", Context.MODE_PRIVATE)
    private val accountDataKey = "_account_data_"
    private val preferencesDataKey = "_preferences_data_"
    private val contractDataKey = "_contract_data_"
    /**
     * Passed to SecretCipher as its second argument; it is the package name joined to the state
     * key by a dot.
     */
    private val preferencesFileKey = appContext.packageName + "." + preferencesDataKey

    /**
     * Lazy, so SecretCipher is only built on the first encrypt or decrypt, which runs inside
     * runCatching, and any failure there is absorbed.
     */
    private val cryptor = lazy { SecretCipher(appContext, preferencesFileKey) }
    private val jwtDecoder = lazy { getJwtDecoder() }
    /**
     * A BehaviorProcessor created without a default, so subscribers get nothing until the first
     * setState and then the latest flag on subscribe.
     */
    private val stateChangesSubject: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>()

    /**
     * Repeated flags are dropped, so saving a refreshed state while already logged in emits
     * nothing new.
     */
    override val stateChanges: Flowable<Boolean> = stateChangesSubject.distinctUntilChanged()

    override fun getState() = synchronized(this) {
        // Returns null when nothing is stored; JSON parse errors from deserializeState propagate
        // to the caller.
        prefs.getString(preferencesDataKey, null)?.let(this::deserializeState)
    }

    override fun setState(authState: AuthState?) = synchronized(this) {
        var isLoggedIn = true
        if (authState != null) {
            // The email is empty when neither token is present or the claim could not be decoded.
            val (pref, email) = serializeState(authState)
            prefs.edit { putString(preferencesDataKey, pref) }
            val session = UserSession(email)
            // Locks on UserSession itself because EMPTY is shared beyond this store's own lock.
            synchronized(UserSession) {
                UserSession.EMPTY = session
            }
        } else {
            // Logging out removes the token too, so getToken returns null afterwards.
            prefs.edit {
                remove(preferencesDataKey)
                remove(contractDataKey)
            }
            val session = UserSession()
            synchronized(UserSession) {
                UserSession.EMPTY = session
                isLoggedIn = false
            }
        }
        // Emitted only after the preferences edit has been applied.
        stateChangesSubject.onNext(isLoggedIn)
    }

    override fun getToken(): String? = synchronized(this) {
        // The token is stored and returned as given, without passing through the cipher.
        prefs.getString(contractDataKey, null)
    }

    override fun setToken(token: String?) {
        synchronized(this) {
            if (token != null) {
                prefs.edit() {
                    putString(contractDataKey, token)
                }
            } else {
                prefs.edit() {
                    remove(contractDataKey)
                }
            }
        }
    }

    private fun getCryptor(): SecretCipher = cryptor.value

    /**
     * Returns the stored string, either ciphertext or plain JSON, paired with the email. Optional
     * members are written only when non-null, and nested responses carry their requests so they
     * can be rebuilt on read.
     */
    private fun serializeState(state: AuthState): Pair<String, String> {
        val json = JSONObject()
        AuthJsonUtil.putIfNotNull(json, "refreshToken", state.refreshToken)
        AuthJsonUtil.putIfNotNull(json, "scope", state.scope)
        state.authorizationServiceConfiguration?.let { AuthJsonUtil.put(json, "config", it.toJson()) }
        state.authorizationException?.let {
            AuthJsonUtil.put(json, "mAuthorizationException", it.toJson())
        }
        state.lastAuthorizationResponse?.let {
            AuthJsonUtil.put(json, "lastAuthorizationResponse", it.jsonSerialize())
        }
        state.lastTokenResponse?.let { tokenResponse ->
            val tokenResponseJson = JSONObject()
            val request = tokenResponse.request
            val requestJson = JSONObject()
            with(request) {
                AuthJsonUtil.put(requestJson, "configuration", configuration.toJson())
                AuthJsonUtil.putString(requestJson, "clientId", clientId)
                AuthJsonUtil.putString(requestJson, "grantType", grantType)
                AuthJsonUtil.putUriIfNotNull(requestJson, "redirectUri", redirectUri)
                AuthJsonUtil.putIfNotNull(requestJson, "scope", scope)
                AuthJsonUtil.putIfNotNull(requestJson, "authorizationCode", authorizationCode)
                AuthJsonUtil.putIfNotNull(requestJson, "refreshToken", refreshToken)
                AuthJsonUtil.put(requestJson, "additionalParameters", AuthJsonUtil.mapToJsonObject(additionalParameters))
            }
            AuthJsonUtil.put(tokenResponseJson, "request", requestJson)
            with(tokenResponse) {
                AuthJsonUtil.putIfNotNull(tokenResponseJson, "token_type", tokenType)
                AuthJsonUtil.putIfNotNull(tokenResponseJson, "access_token", accessToken)
                AuthJsonUtil.putLongIfNotNull(tokenResponseJson, "expires_at", accessTokenExpirationTime)
                AuthJsonUtil.putIfNotNull(tokenResponseJson, "id_token", idToken)
                AuthJsonUtil.putIfNotNull(tokenResponseJson, "refresh_token", refreshToken)
                AuthJsonUtil.putIfNotNull(tokenResponseJson, "scope", scope)
                AuthJsonUtil.put(tokenResponseJson, "additionalParameters", AuthJsonUtil.mapToJsonObject(additionalParameters))
            }
            AuthJsonUtil.put(json, "mLastTokenResponse", tokenResponseJson)
        }
        state.lastRegistrationResponse?.let { registrationResponse ->
            val registrationResponseJson = JSONObject()
            val request = registrationResponse.request
            val requestJson = JSONObject()
            with(request) {
                AuthJsonUtil.putArray(requestJson, "redirect_uris", AuthJsonUtil.toJsonArray(redirectUris))
                AuthJsonUtil.putString(requestJson, "application_type", applicationType)
                responseTypes?.let {
                    AuthJsonUtil.putArray(requestJson, "response_types", AuthJsonUtil.toJsonArray(it))
                }
                grantTypes?.let {
                    AuthJsonUtil.putArray(requestJson, "grant_types", AuthJsonUtil.toJsonArray(it))
                }
                AuthJsonUtil.putIfNotNull(requestJson, "subject_type", subjectType)
                AuthJsonUtil.putIfNotNull(requestJson, "token_endpoint_auth_method", tokenEndpointAuthenticationMethod)
                AuthJsonUtil.put(requestJson, "configuration", configuration.toJson())
                AuthJsonUtil.put(requestJson, "additionalParameters", AuthJsonUtil.mapToJsonObject(additionalParameters))
            }
            AuthJsonUtil.put(registrationResponseJson, "request", requestJson)
            with(registrationResponse) {
                AuthJsonUtil.putString(registrationResponseJson, "client_id", clientId)
                AuthJsonUtil.putLongIfNotNull(registrationResponseJson, "client_id_issued_at", clientIdIssuedAt)
                AuthJsonUtil.putIfNotNull(registrationResponseJson, "client_secret", clientSecret)
                AuthJsonUtil.putLongIfNotNull(registrationResponseJson, "client_secret_expires_at", clientSecretExpiresAt)
                AuthJsonUtil.putIfNotNull(registrationResponseJson, "registration_access_token", registrationAccessToken)
                AuthJsonUtil.putUriIfNotNull(registrationResponseJson, "registration_client_uri", registrationClientUri)
                AuthJsonUtil.putIfNotNull(registrationResponseJson, "token_endpoint_auth_method", tokenEndpointAuthMethod)
                AuthJsonUtil.put(registrationResponseJson, "additionalParameters", AuthJsonUtil.mapToJsonObject(additionalParameters))
            }
            AuthJsonUtil.put(json, "lastRegistrationResponse", registrationResponseJson)
        }

        // A var because it is replaced by the ciphertext when encryption succeeds.
        var stateJson = json.toString()

        // The ID token is preferred over the access token. A JSONException yields an empty email,
        // while other decoder exceptions propagate out of setState.
        val email = (state.idToken ?: state.accessToken)?.let { jwt ->
            try {
                jwtDecoder.value.getClaim(jwt, ProfileField.EMAIL)
            } catch (ex: JSONException) {
                Logger.broadcast.error("Unable to decode email from access token")
                ""
            }
        }.orEmpty()

        // Falls back to storing the plain JSON when encryption fails
        runCatching {
            // Any exception here, including key creation, is swallowed so setState still saves
            // something.
            val cryptor = getCryptor()
            val key = getOrCreateEncryptedKey()
            stateJson = cryptor.encrypt(key, stateJson)
        }
        return stateJson to email
    }

    private fun deserializeState(storedState: String): AuthState {
        // Falls back to the stored string when it cannot be decrypted
        val decryptedState = runCatching {
            val cryptor = getCryptor()
            // On a device with no saved key, this creates a new one, and decrypting older data
            // with it then fails and falls back.
            val key = getOrCreateEncryptedKey()
            cryptor.decrypt(key, storedState)
        }.getOrDefault(storedState)
        // An empty string is rejected here before it reaches JSONObject.
        AuthJsonUtil.checkNotEmpty(decryptedState, "jsonStr cannot be null or empty")
        val json = JSONObject(decryptedState)
        AuthJsonUtil.checkNotNull(json, "json cannot be null")
        return AuthState.jsonDeserialize(json)
    }

    // Creates a random key once, encrypted with the keystore's public key, and keeps it in the preferences
    private fun getOrCreateEncryptedKey(): String = prefs.getString(accountDataKey, null)
        ?: getCryptor().run {
            // A 16-byte (128-bit) key that is generated once and reused for every later encrypt
            // and decrypt.
            val secretKeyLengthBytes = 16
            val secretKey = ByteArray(secretKeyLengthBytes)
            cipherState.random.nextBytes(secretKey)

            val cipher = cipher
            // Encrypting with the public key only needs the certificate, but recovering the key
            // later depends on the private key under the same alias.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getPrivateKeyPublic(alias))

            Base64.encodeToString(cipher.doFinal(secretKey), Base64.NO_WRAP).also {
                // The plaintext key bytes are zeroed once encrypted, so only the Base64 wrapped
                // form reaches the preferences.
                Arrays.fill(secretKey, 0.toByte())
                // If two callers could race here, the last write wins. Public callers hold the
                // store lock, so within this instance they don't race.
                prefs.edit { putString(accountDataKey, it) }
            }
        }
}

/**
 * Reads the public key for an alias from the key's certificate.
 */
private fun KeyStore.getPrivateKeyPublic(alias: String): PublicKey {
    // From API 28 the certificate is read directly. Earlier versions take it from the entry, which
    // throws ClassCastException if the entry is not a PrivateKeyEntry; both callers run inside
    // runCatching.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.getCertificate(alias).publicKey
    } else {
        (getEntry(alias, null) as KeyStore.PrivateKeyEntry).certificate.publicKey
    }
}
