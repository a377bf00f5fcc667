/*
 * Provides a BillingScreenView whose callbacks almost all have empty bodies, so callers can invoke
 * any method without the Apptentive calls the other tracker makes. The single exception is
 * showPaymentSummary. When an azureId is present and o_2.a() returns true, it hands that id to
 * e.d.a.a.i.a together with arguments that no parameter affects. The class holds no state, so
 * methods can be called in any order and any number of times.
 */
package app.analytics

import app.dashboard.BottomNavTab
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.LightsOutScope
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import e.d.a.a.o_2

/**
 * Tracker that engages no Apptentive events.
 */

class NoOpEventTracker : BillingScreenView {
    /**
     * This and every other override except showPaymentSummary have empty bodies, so calls return
     * at once with their arguments unread.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showContactUs() {}

    override fun showTerms() {}

    override fun hideTerms() {}

    override fun showSchedule() {}

    override fun hideSchedule() {}

    override fun showHistory() {}

    override fun hideHistory() {}

    override fun showNotifications() {}

    override fun hideNotifications() {}

    override fun showSettings() {}

    override fun hideSettings() {}

    override fun showAlert() {}

    override fun showReceipt() {}

    override fun hideReceipt() {}

    override fun showWelcome() {}

    override fun hideWelcome() {}

    override fun showAgreement() {}

    override fun hideAgreement() {}

    override fun showDetails() {}

    override fun hideDetails() {}

    override fun showTimeline() {}

    override fun hideTimeline() {}

    override fun clearErrors() {}

    override fun showBalance() {}

    override fun hideBalance() {}

    override fun showEmptyState() {}

    override fun showRetry() {}

    override fun setDisplayMode(planIndex: Int, type: DisplayMode) {}

    override fun hideError() {}

    /**
     * Unlike the Apptentive tracker, nothing happens per element here: the reasons list is not
     * iterated, so its size has no effect.
     */
    override fun showMessages(reasons: List<DisplayMessage>) {}

    override fun showPaymentMethods() {}

    override fun showPaymentHistory() {}

    override fun showOutageDetails()  {}

    override fun showAutoPayEnrolled() {}

    override fun showAutoPayEnrollment() {}

    override fun showBudgetBilling() {}

    override fun showBudgetBillingEnrollment() {}

    override fun showDueDate() {}

    override fun showPaymentConfirmation() {}

    override fun showPaymentError() {}

    override fun startAutoPayEnrollment() {}

    override fun showSuccess() {}

    override fun showAlerts(reasons: List<DisplayMessage>) {}

    override fun applyFilters(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, flag5: Boolean, flag6: Boolean, flag7: Boolean, flag8: Boolean, count: Int) {}

    override fun showEnrollSuccess() {}

    override fun showTitle(error: String) {}

    override fun hideKeyboard() {}

    override fun showProgress() {}

    override fun dismiss() {}

    override fun showNextStep() {}

    override fun clearForm() {}

    override fun showPreviousStep() {}

    override fun showDivider() {}

    override fun enableSubmit() {}

    override fun disableSubmit() {}

    override fun trackEnrolledPaymentArrangementCardClicked() {}

    override fun onConfirmationDone() {}

    override fun showStep(step: Int) {}

    override fun refreshAccount() {}

    override fun showSubmitButton() {}

    override fun showCategory(category: MessageCategory?) {}

    override fun showWarnings(reasons: List<DisplayMessage>) {}

    override fun showEnrollmentForm() {}

    override fun setLoading(loading: Boolean) {}

    override fun showNoPaymentDue() {}

    override fun showOverdueNotice() {}

    override fun showLoadingBar() {}

    override fun showSuccessBanner() {}

    override fun showOptions() {}

    override fun openChat() {}

    override fun openHelp() {}

    override fun logOutageCall(reportType: LightsOutScope) {}

    override fun showAccountNumber(bannerId: String, actionId: String) {}

    override fun showInfoText(planName: String) {}

    override fun showConfirmation(premiseType: String, paymentAmountType: String, paymentMethod: String, paymentAmount: String) {}

    /**
     * No tab check is made; every BottomNavTab, including SecondaryNavTab instances, is accepted
     * and ignored.
     */
    override fun showMenuItem(tab: BottomNavTab) {}

    override fun showCurrencyAmount(analyticsTag: String) {}

    override fun showOverviewCard(category: OverviewCard) {}

    override fun showMessageForSource(
        label: String?,
        lorleToEnabled: Boolean,
        location: ScreenSource
    ) {}

    /**
     * Of the fifteen arguments only azureId is read. The opt-in flags, zipCode, lorleTo and the
     * other strings are ignored, and nothing is passed on from them.
     */
    override fun showPaymentSummary(
        accountType: String?,
        premiseType: String?,
        brand: String?,
        outageNotifOptIn: Boolean?,
        billPaymentNotifOptIn: Boolean?,
        thresholdLimit: Boolean?,
        newsUpdateNotifOptIn: Boolean?,
        usageNotifOptIn: Boolean?,
        lorleTo: LorleToStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?
    ) {
        // Both conditions must pass for the call to go ahead. A null azureId returns before
        // o_2.a() is evaluated, because || short-circuits, and a false result from o_2.a() also
        // returns early.
        if (azureId == null || !o_2.a()) return

        // azureId is non-null here because of the check above, so it is passed as a String. The
        // remaining arguments are built from literals and do not depend on any parameter.
        e.d.a.a.i.a(azureId, 12, 0L, null, e.d.a.a.b0.c.b(false, false), e.d.a.a.b.l.c)
    }

    /**
     * Notification changes are not mapped to events here. Every NotificationType, listed or not,
     * is ignored, and the same holds for saveNotificationPreference below.
     */
    override fun updateNotificationPreference(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        index: Int,
        count: Int
    ) {}

    override fun updateOverviewCard(category: OverviewCard) {}

    override fun saveNotificationPreference(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        index: Int,
        count: Int
    ) {}

    override fun showNotificationUpdate(notification: NotificationUpdateType) {}
}
