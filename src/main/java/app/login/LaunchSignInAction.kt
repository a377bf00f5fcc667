/*
 * Starts the sign-in flow. It first emits an accessibility loading-page text naming sign-in on
 * loginResults. It then runs the deep-link flow with SignInFlowLauncher and an ErrorHandler for
 * the view model.
 */
package app.login

import app.common.ResourceText
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.screens.landing.LandingActivity
import com.wecenergygroup.wps.R
import arrow.core.Either as Result

class LaunchSignInAction(private val activity: LandingActivity) : () -> Unit {

    override operator fun invoke() {

        val loginViewModel = activity.viewModel
        // The deep link comes from the activity's launching intent and is handed on to the flow.
        val deepLink = activity.intent.getDeepLink()
        loginViewModel.loginResults.onNext(Result.Right(ResourceText(R.string.accessibility_loading_page, ResourceText(R.string.landing_sign_in))))
        loginViewModel.runDeepLinkFlow(SignInFlowLauncher, deepLink, ErrorHandler(loginViewModel))
    }
}
