/*
 * Posts the privacy-policy URL's string resource id, wrapped as a success model, to the legal view
 * model's resultEvents.
 */
package settings.legal

import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import com.wecenergygroup.wps.R
import app.base.uiModelSuccess

class PrivacyPolicyLink(
    private val activity: LegalActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.events.resultEvents.onNext(R.string.privacy_policy_url.uiModelSuccess)
    }
}
