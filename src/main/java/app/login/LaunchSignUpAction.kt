/*
 * Starts the registration flow. It first emits an accessibility loading-page text naming
 * registration on loginResults. It then runs the deep-link flow, whose step calls
 * authService.startSignUp with the intent's deep link.
 */
package app.login

import app.common.ResourceText
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.screens.landing.LandingActivity
import com.wecenergygroup.wps.R
import arrow.core.Either as Result

class LaunchSignUpAction(private val activity: LandingActivity) : () -> Unit {

    override operator fun invoke() {

        val loginViewModel = activity.viewModel
        val deepLink = activity.intent.getDeepLink()

        loginViewModel.loginResults.onNext(Result.Right(ResourceText(R.string.accessibility_loading_page, ResourceText(R.string.landing_registration))))
        // The result callback only tracks a login success for a Right result. A Left result is
        // ignored here, with no tracking or other handling.
        loginViewModel.runDeepLinkFlow({ authService, deepLink -> authService.startSignUp(deepLink) }, deepLink) { loginResult ->
            when (loginResult) {
                is Result.Right -> loginViewModel.analyticsReporter.trackLoginSuccess()
                is Result.Left -> Unit
            }
        }
    }
}
