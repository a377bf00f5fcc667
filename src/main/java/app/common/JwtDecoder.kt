/*
 * Reads one named claim from the payload of a JWT access token. The reactive getClaim fetches the
 * token from AuthSessionManager, runs the string overload on it and wraps the claim as Right. Any
 * error from the fetch or the parse goes through DataModelErrorMapper. The string overload splits
 * the token on dots, decodes the middle part with URL-safe Base64 as UTF-8 JSON, and returns the
 * claim named by the ProfileField key.
 */
package app.common

import android.util.Base64
import app.api.AuthSessionManager
import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.Single
import org.json.JSONObject

class JwtDecoder(private val tokenService: AuthSessionManager,
                 private val decoder: Base64Decoder = Base64Decoder(),
                 private val jsonObjectFactory: JsonObjectFactory = JsonObjectFactory()) {

    fun getClaim(jwtKey: ProfileField): Single<Result<DataError, String>> {
        return tokenService.accessToken()
                .map<Result<DataError, String>> { token -> Result.Right(getClaim(token, jwtKey)) }
                .onErrorReturn(DataModelErrorMapper)
    }

    fun getClaim(token: String, jwtKey: ProfileField): String {

        val items = token.split(".")
        // A token with no dot throws IndexOutOfBoundsException here; inside the Single this
        // becomes a mapped error.
        val payload = items[1]

        val json = String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)

        // getString throws JSONException when the claim key is absent from the payload.
        return JSONObject(json).getString(jwtKey.key)

    }

}
