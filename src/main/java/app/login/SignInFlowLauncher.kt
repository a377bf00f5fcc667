/*
 * Starts sign-in for a DeepLink by returning the Completable from AuthService.startSignIn
 * unchanged.
 */
package app.login

import app.api.AuthService
import com.solretia.weenergies.models.DeepLink
import io.reactivex.Completable

object SignInFlowLauncher : (AuthService, DeepLink) -> Completable {
    override fun invoke(authService: AuthService, link: DeepLink): Completable {
        return authService.startSignIn(link)
    }
}
