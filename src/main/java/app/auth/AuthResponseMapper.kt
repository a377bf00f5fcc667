/*
 * Wraps each AuthResult in Right(AuthResponse), pairing it with the deep link read from the
 * constructor's intent. It never produces Left.
 */
package app.auth

import android.content.Intent
import app.api.AuthResult
import app.base.ErrorType
import com.solretia.weenergies.models.getDeepLink
import io.reactivex.functions.Function
import arrow.core.Either

internal class AuthResponseMapper<T, R>(private val intent: Intent) :
    Function<AuthResult, p.b.a<ErrorType, AuthResponse>> {

    /**
     * intent.getDeepLink() runs anew on every apply call.
     */
    override fun apply(it: AuthResult): p.b.a<ErrorType, AuthResponse> {
        return AuthResponse(
                intent.getDeepLink(),
                it)
                .run {
                    Either.Right(this)
                }
    }
}
