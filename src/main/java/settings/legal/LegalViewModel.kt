/*
 * Event holder for the legal screen. resultEvents carries a string resource id for a link URL, and
 * linkEvents carries a unit result. LinkDismissAction, PrivacyPolicyLink and TermsLink each push
 * into one of these channels.
 */
package settings.legal

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

class LegalViewModel : BaseViewModel<LegalViewModel>() {

    val events = LegalEvents()

    class LegalEvents : PublisherDeferrer<LegalEvents>() {
        // The Int success value is a string resource id, such as privacy_policy_url, and not a URL
        // string.
        val resultEvents: LatestValueProcessor<p.b.a<ErrorType, Int>> = LatestValueProcessor.create()

        val linkEvents: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    }
}
