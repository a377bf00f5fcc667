package app.auth.openid

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.edit
import app.di.UserSession
import app.auth.AuthStateProvider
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

/**
 * Keeps one AppAuth state and one token string in private preferences. The state is encrypted when
 * a keystore-wrapped key is available and stored as plain JSON otherwise. Every public method
 * locks on this instance, and that lock also covers the one-time key creation.
 */
class AuthStateStore(private val appContext: Context,
                     private val getJwtDecoder: () -> JwtDecoder) : AuthStateProvider<AuthState> {

    private val prefs: SharedPreferences = appContext.getSharedPreferences("AccountPrefData", Context.MODE_PRIVATE)
    private val accountDataKey = "_account_data_"
    private val preferencesDataKey = "_preferences_data_"
    private val contractDataKey = "_contract_data_"
    /**
     * With package "a.b" this gives "a.b._preferences_data_", the name handed to SecretCipher.
     */
    private val preferencesFileKey = appContext.packageName + "." + preferencesDataKey

    /**
     * Lazy, so the keystore-backed cipher is only built on the first encrypt or decrypt.
     */
    private val cryptor = lazy { SecretCipher(appContext, preferencesFileKey) }
    private val jwtDecoder = lazy { getJwtDecoder() }
    private val stateChangesSubject: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>()

    /**
     * BehaviorProcessor replays the latest value to new subscribers, and distinctUntilChanged
     * drops repeats. Two logins in a row therefore emit true only once.
     */
    override val stateChanges: Flowable<Boolean> = stateChangesSubject.distinctUntilChanged()

    /**
     * Returns null when nothing is stored. A stored value that fails to decrypt and fails to parse
     * throws instead of returning null.
     */
    override fun getState() = synchronized(this) {
        prefs.getString(preferencesDataKey, null)?.let(this::deserializeState)
    }

    /**
     * A null state signs out. It clears the stored state and the token, then installs an empty
     * session.
     */
    override fun setState(authState: AuthState?) = synchronized(this) {
        var isLoggedIn = true
        if (authState != null) {
            // The email is empty when neither token is present or its claim cannot be read.
            val (pref, email) = serializeState(authState)
            prefs.edit { putString(preferencesDataKey, pref) }
            val session = UserSession(email)
            // The session is replaced under the UserSession monitor, which is separate from this
            // store's lock.
            synchronized(UserSession) {
                UserSession.current = session
            }
        } else {
            prefs.edit {
                remove(preferencesDataKey)
                remove(contractDataKey)
            }
            val session = UserSession()
            synchronized(UserSession) {
                UserSession.current = session
                isLoggedIn = false
            }
        }
        // Emitted after preferences and session are updated, so subscribers that call getState see
        // the new value.
        stateChangesSubject.onNext(isLoggedIn)
    }

    /**
     * The token is stored as given and does not go through the cryptor.
     */
    override fun getToken(): String? = synchronized(this) {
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
     * The keys written here must match the ones deserializeState reads. Renaming one side silently
     * drops that field on restore.
     */
    private fun serializeState(state: AuthState): Pair<String, String> {
        val json = JSONObject()
        AuthJsonUtil.putIfNotNull(json, "refreshToken", state.refreshToken)
        AuthJsonUtil.putIfNotNull(json, "scope", state.scope)
        state.config?.let { AuthJsonUtil.put(json, "config", it.toJson()) }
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
                // This stores the absolute expiration time, so a restored token keeps its original
                // deadline.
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

        var stateJson = json.toString()

        // The id token is preferred over the access token. Only JSONException falls back to an
        // empty email; other decode errors propagate out of setState.
        val email = (state.idToken ?: state.accessToken)?.let { jwt ->
            try {
                jwtDecoder.value.getClaim(jwt, ProfileField.EMAIL)
            } catch (ex: JSONException) {
                Logger.log("Unable to decode email from access token")
                ""
            }
        }.orEmpty()

        // Falls back to storing the plain JSON when encryption fails
        runCatching {
            val cryptor = getCryptor()
            val key = getOrCreateEncryptedKey()
            // stateJson is reassigned only after encrypt returns. Any failure in the keystore, key
            // creation or encryption leaves the plain JSON to be stored.
            stateJson = cryptor.encrypt(key, stateJson)
        }
        return stateJson to email
    }

    private fun deserializeState(storedState: String): AuthState {
        // Falls back to the stored string when it cannot be decrypted
        val decryptedState = runCatching {
            val cryptor = getCryptor()
            val key = getOrCreateEncryptedKey()
            cryptor.decrypt(key, storedState)
        }.getOrDefault(storedState)
        // A value saved by the plain-JSON fallback reaches this point unchanged because its
        // decryption failed. If it is not valid JSON either, the JSONObject constructor throws.
        AuthJsonUtil.checkNotEmpty(decryptedState, "jsonStr cannot be null or empty")
        val json = JSONObject(decryptedState)
        AuthJsonUtil.checkNotNull(json, "json cannot be null")
        return AuthState().apply {
            refreshToken = AuthJsonUtil.getStringIfDefined(json, "refreshToken")
            scope = AuthJsonUtil.getStringIfDefined(json, "scope")
            if (json.has("config")) {
                config = AuthorizationServiceConfiguration.fromJson(json.getJSONObject("config"))
            }
            if (json.has("mAuthorizationException")) {
                authorizationException = AuthorizationException.fromJson(json.getJSONObject("mAuthorizationException"))
            }
            if (json.has("lastAuthorizationResponse")) {
                lastAuthorizationResponse = AuthorizationResponse.jsonDeserialize(json.getJSONObject("lastAuthorizationResponse"))
            }
            if (json.has("mLastTokenResponse")) {
                val tokenResponse = json.getJSONObject("mLastTokenResponse")
                with(tokenResponse) {
                    // A token response without its request throws here, which fails the whole
                    // restore instead of dropping only that field.
                    require(has("request")) { "token request not provided and not found in JSON" }
                    val tokenRequest = getJSONObject("request")
                    val request = with(tokenRequest) {
                        AuthJsonUtil.checkNotNull(this, "json object cannot be null")
                        val requestConfig = AuthorizationServiceConfiguration.fromJson(getJSONObject("configuration"))
                        val clientId = AuthJsonUtil.getString(this, "clientId")
                        AuthJsonUtil.checkNotEmpty(clientId, "clientId cannot be null or empty")
                        val redirectUri = AuthJsonUtil.getUriIfDefined(this, "redirectUri")
                        if (redirectUri != null) {
                            AuthJsonUtil.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
                        }
                        val grantType = AuthJsonUtil.getString(this, "grantType")
                        AuthJsonUtil.checkNotEmpty(grantType, "grantType cannot be null or empty")
                        val refreshToken = AuthJsonUtil.getStringIfDefined(this, "refreshToken")
                        if (refreshToken != null) {
                            AuthJsonUtil.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined")
                        }
                        val authorizationCode = AuthJsonUtil.getStringIfDefined(this, "authorizationCode")
                        if (authorizationCode != null) {
                            AuthJsonUtil.checkNotEmpty(authorizationCode, "authorization code must not be empty")
                        }
                        val additionalParameters = AuthJsonUtil.checkAdditionalParams(
                            AuthJsonUtil.getStringMap(this, "additionalParameters"), TokenRequest.BUILT_IN_PARAMS)
                        // The scope is passed through a set before being joined back into one
                        // string.
                        val scopeString = if (has("scope")) {
                            AuthJsonUtil.iterableToString(AuthJsonUtil.stringToSet(AuthJsonUtil.getString(this, "scope")))
                        } else null
                        // These checks reject combinations that TokenRequest itself would refuse.
                        // A code grant needs a code and a redirect URI, and a refresh grant needs
                        // a refresh token.
                        if ("authorization_code" == grantType) {
                            AuthJsonUtil.checkNotNull(authorizationCode, "authorization code must be specified for grant_type = authorization_code")
                        }
                        if ("refresh_token" == grantType) {
                            AuthJsonUtil.checkNotNull(refreshToken, "refresh token must be specified for grant_type = refresh_token")
                        }
                        check(!(grantType == "authorization_code" && redirectUri == null)) {
                            "no redirect URI specified on token request for code exchange"
                        }
                        // The code verifier is never serialized, so the restored request always
                        // carries null for it.
                        TokenRequest(requestConfig, clientId, grantType, redirectUri, scopeString, authorizationCode,
                            refreshToken, null, Collections.unmodifiableMap(additionalParameters))
                    }
                    AuthJsonUtil.checkNotNull(request, "request cannot be null")
                    val tokenType = AuthJsonUtil.getStringIfDefined(this, "token_type")
                    if (tokenType != null) {
                        AuthJsonUtil.checkNotEmpty(tokenType, "token type must not be empty if defined")
                    }
                    val accessToken = AuthJsonUtil.getStringIfDefined(this, "access_token")
                    if (accessToken != null) {
                        AuthJsonUtil.checkNotEmpty(accessToken, "access token cannot be empty if specified")
                    }
                    val expiresAt = AuthJsonUtil.getLongIfDefined(this, "expires_at")
                    val idToken = AuthJsonUtil.getStringIfDefined(this, "id_token")
                    if (idToken != null) {
                        AuthJsonUtil.checkNotEmpty(idToken, "id token must not be empty if defined")
                    }
                    val refreshToken = AuthJsonUtil.getStringIfDefined(this, "refresh_token")
                    if (refreshToken != null) {
                        AuthJsonUtil.checkNotEmpty(refreshToken, "refresh token must not be empty if defined")
                    }
                    val scope = AuthJsonUtil.getStringIfDefined(this, "scope")
                    // A missing or empty scope becomes null. Otherwise it is split on runs of
                    // spaces, for example "openid  email" gives ["openid", "email"].
                    val scopeString = if (TextUtils.isEmpty(scope)) null
                    else AuthJsonUtil.iterableToString(scope!!.split(" +".toRegex()).dropLastWhile { it.isEmpty() })
                    val additionalParameters = AuthJsonUtil.checkAdditionalParams(
                        AuthJsonUtil.getStringMap(this, "additionalParameters"), TokenResponse.BUILT_IN_PARAMS)
                    lastTokenResponse = TokenResponse(request, tokenType, accessToken, expiresAt, idToken, refreshToken,
                        scopeString, additionalParameters)
                }
            }
            if (json.has("lastRegistrationResponse")) {
                val registrationResponse = json.getJSONObject("lastRegistrationResponse")
                with(registrationResponse) {
                    AuthJsonUtil.checkNotNull(this, "json cannot be null")
                    require(has("request")) { "registration request not found in JSON" }
                    val registrationRequest = getJSONObject("request")
                    val request = registrationRequest.run {
                        AuthJsonUtil.checkNotNull(this, "json must not be null")
                        AuthJsonUtil.checkNotNull(this, "json must not be null")
                        AuthJsonUtil.checkNotNull("redirect_uris", "field must not be null")
                        // redirect_uris is mandatory, and an empty array is rejected a few lines
                        // below.
                        if (!has("redirect_uris")) {
                            throw JSONException("field \"redirect_uris\" not found in json object")
                        }
                        val redirectUriArray = getJSONArray("redirect_uris")
                        val redirectUris = ArrayList<Uri>()
                        if (redirectUriArray != null) {
                            for (index in 0 until redirectUriArray.length()) {
                                // Each array element is parsed as a Uri through its string form,
                                // so non-string entries are accepted as text.
                                redirectUris.add(Uri.parse(redirectUriArray.get(index).toString()))
                            }
                        }
                        val requestConfig = AuthorizationServiceConfiguration.fromJson(getJSONObject("configuration"))
                        AuthJsonUtil.checkNotNull(redirectUris, "redirectUriValues cannot be null")
                        AuthJsonUtil.checkArgument(redirectUris.isNotEmpty(), "redirectUriValues cannot be null")
                        val subjectType = AuthJsonUtil.getStringIfDefined(this, "subject_type")
                        val responseTypeValues = AuthJsonUtil.getStringListIfDefined(this, "response_types")
                        val grantTypeValues = AuthJsonUtil.getStringListIfDefined(this, "grant_types")
                        val additionalParameters = AuthJsonUtil.checkAdditionalParams(
                            AuthJsonUtil.getStringMap(this, "additionalParameters"), RegistrationRequest.BUILT_IN_PARAMS)
                        RegistrationRequest(
                            requestConfig,
                            Collections.unmodifiableList(redirectUris),
                            responseTypeValues?.let { Collections.unmodifiableList(it) },
                            grantTypeValues?.let { Collections.unmodifiableList(it) },
                            subjectType,
                            null,
                            Collections.unmodifiableMap(additionalParameters)
                        )
                    }
                    AuthJsonUtil.checkNotNull(request, "request cannot be null")
                    val clientId = AuthJsonUtil.getString(this, "client_id")
                    AuthJsonUtil.checkNotEmpty(clientId, "client ID cannot be null or empty")
                    val clientIdIssuedAt = AuthJsonUtil.getLongIfDefined(this, "client_id_issued_at")
                    val clientSecret = AuthJsonUtil.getStringIfDefined(this, "client_secret")
                    val clientSecretExpiresAt = AuthJsonUtil.getLongIfDefined(this, "client_secret_expires_at")
                    val registrationAccessToken = AuthJsonUtil.getStringIfDefined(this, "registration_access_token")
                    val registrationClientUri = AuthJsonUtil.getUriIfDefined(this, "registration_client_uri")
                    val tokenEndpointAuthMethod = AuthJsonUtil.getStringIfDefined(this, "token_endpoint_auth_method")
                    val additionalParameters = AuthJsonUtil.checkAdditionalParams(
                        AuthJsonUtil.getStringMap(this, "additionalParameters"), RegistrationResponse.BUILT_IN_PARAMS)
                    lastRegistrationResponse = RegistrationResponse(
                        request,
                        clientId,
                        clientIdIssuedAt,
                        clientSecret,
                        clientSecretExpiresAt,
                        registrationAccessToken,
                        registrationClientUri,
                        tokenEndpointAuthMethod,
                        additionalParameters
                    )
                }
            }
        }
    }

    // Creates a random key once, encrypted with the keystore's public key, and keeps it in the preferences
    private fun getOrCreateEncryptedKey(): String = prefs.getString(accountDataKey, null)
        ?: getCryptor().run {
            // 16 bytes gives a 128-bit symmetric key.
            val secretKeyLengthBytes = 16
            val secretKey = ByteArray(secretKeyLengthBytes)
            aesGcm().random.nextBytes(secretKey)

            val cipher = cipher()
            // The key is wrapped with the keystore entry's public key, so only that entry's
            // private key can unwrap it.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.value.getPrivateKeyPublic(alias))

            // The stored value is the wrapped key as single-line Base64. The plaintext key bytes
            // are zeroed once it has been produced.
            Base64.encodeToString(cipher().doFinal(secretKey), Base64.NO_WRAP).also {
                Arrays.fill(secretKey, 0.toByte())
                // The key is created at most once. Callers reach this only while holding this
                // store's lock, so two threads cannot create competing keys.
                prefs.edit { putString(accountDataKey, it) }
            }
        }
}

/**
 * From API 28 the certificate is read directly. Earlier versions read it through the private key
 * entry, and the cast throws if the alias holds another kind of entry. A missing alias throws in
 * both branches, and serializeState and deserializeState catch that and fall back to plain text.
 */
private fun KeyStore.getPrivateKeyPublic(alias: String): PublicKey {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.getCertificate(alias).publicKey
    } else {
        (getEntry(alias, null) as KeyStore.PrivateKeyEntry).certificate.publicKey
    }
}
