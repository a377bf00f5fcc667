/*
 * Exposes the state of the emergency card screen as single-value flowables fixed at construction,
 * and sends FAQ link clicks through a subjects holder. The title depends on whether the screen was
 * opened from settings, and the message depends on whether the utility is electric. Both flags are
 * also exposed directly as successful results.
 */
package app.settings.support.actions

import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.uiModelSuccess
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.Flowable

class EmergencyCardsViewModel(
    private val analyticsReporter: MainView,
    isElectricUtility: Boolean,
    isFromSettings: Boolean
) : BaseViewModel<EmergencyCardsViewModel>() {

    val subjects: EmergencyCardSubjects = EmergencyCardSubjects()

    val electricUtilityState: Flowable<p.b.a<ErrorType, Boolean>> =
        Flowable.just(isElectricUtility.uiModelSuccess)

    /**
     * A screen opened from settings shows the general emergency title; otherwise it shows the
     * storm mode title.
     */
    val titleState: Flowable<p.b.a<ErrorType, ResourceText>> = Flowable.just(
            if (isFromSettings)
                ResourceText(R.string.support_emergency_card_title).uiModelSuccess
            else ResourceText(R.string.support_emergency_storm_mode_card_title).uiModelSuccess
    )

    /**
     * An electric utility gets the dual-commodity message; otherwise the gas-only message is
     * shown.
     */
    val messageState: Flowable<p.b.a<ErrorType, ResourceText>> = Flowable.just(
            if (isElectricUtility)
                ResourceText(R.string.support_emergency_card_message_dual_commodity).uiModelSuccess
            else ResourceText(R.string.support_emergency_card_message_gas_only).uiModelSuccess
    )

    val fromSettingsState: Flowable<p.b.a<ErrorType, Boolean>> = Flowable.just(isFromSettings.uiModelSuccess)

    /**
     * Open the link to an online resource
     */
    fun openFaqLink() {
        // The analytics banner is hidden before the FAQ link's string resource id is emitted, and
        // that id goes to linkSubject, not faqSubject.
        analyticsReporter.hideBanner()
        subjects.linkSubject.onNext(R.string.support_website_faq_link.uiModelSuccess)
    }

    /**
     * Subjects used for driving actions for the view model.
     */
    class EmergencyCardSubjects : PublisherDeferrer<EmergencyCardSubjects>() {

        val contactSubject: LatestValueProcessor<p.b.a<ErrorType, SupportPhoneNumber>> = LatestValueProcessor.create()

        val linkSubject: LatestValueProcessor<p.b.a<ErrorType, Int>> = LatestValueProcessor.create()

        val faqSubject: LatestValueProcessor<p.b.a<ErrorType, Int>> = LatestValueProcessor.create()
    }
}
