/*
 * Emits the privacy policy URL's string resource id, wrapped as a success, on the view model's
 * intRelay.
 */
package app.login

import com.solretia.weenergies.screens.landing.LandingActivity
import com.wecenergygroup.wps.R
import arrow.core.Either as Result

class OpenPrivacyPolicyAction(private val activity: LandingActivity) : () -> Unit {
    override operator fun invoke() {

        val viewModel = activity.viewModel
        viewModel.relays.intRelay.onNext(Result.Right(R.string.privacy_policy_url))
    }
}
