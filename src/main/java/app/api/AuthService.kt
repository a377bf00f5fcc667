package app.api

import android.content.Intent
import com.solretia.weenergies.models.DeepLink
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The OpenID sign-in flows. Each flow opens the provider's page in the browser; the answer comes
 * back to the activity as an intent that [handleAuthResult] turns into an [AuthResult].
 */
interface AuthService {

    /** Whether the device can reach the provider now. */
    fun isNetworkConnected(): Boolean

    /** Registration (the sign-up policy). */
    fun startSignUp(deepLink: DeepLink): Completable

    /** Change of password (the change-password policy); comes back to the profile. */
    fun startChangePassword(): Completable

    /** Ends the session at the provider with the stored policy (sign-out). */
    fun endSession(): Completable

    /** Sign-in (the sign-in policy). */
    fun startSignIn(deepLink: DeepLink): Completable

    fun handleAuthResult(intent: Intent): Single<AuthResult>

    /** True when the stored refresh token has expired or there is none. */
    fun isLoggedOut(): Boolean
}
