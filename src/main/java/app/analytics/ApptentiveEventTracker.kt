/*
 * Forwards screen and billing callbacks to Apptentive. Most methods call Apptentive.engage with
 * the held appContext and one fixed event id. Several have empty bodies and fire nothing, and a
 * few pick the id from an argument. The id a method sends is set only by its body, so look up the
 * literal rather than inferring it from the method name. showPaymentSummary is the only method
 * that records person data instead of an event; it goes through the two helpers at the end, which
 * drop null values. No state is kept besides appContext, so calls may come in any order.
 */
package app.analytics

import android.content.Context
import app.dashboard.BottomNavTab
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.LightsOutScope
import com.apptentive.android.sdk.Apptentive
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard

/**
 * Tracker that sends analytic events and person data to Apptentive.
 */

class ApptentiveEventTracker(val appContext: Context) : BillingScreenView {

    /**
     * Every engage call in this class passes the appContext given at construction. The event id is
     * a string literal unless a comment here says otherwise, and method parameters are not read
     * unless noted.
     */
    override fun showLoading() {
        Apptentive.engage(appContext, "servicechoice_tapped")
    }

    /**
     * Empty bodies like this one send nothing to Apptentive, so a caller gets no event for this
     * callback.
     */
    override fun hideLoading() {}

    override fun showContactUs() {
        Apptentive.engage(appContext, "budget_billing_review_terms")
    }

    override fun showTerms() {
        Apptentive.engage(appContext, "support_tapped")
    }

    override fun hideTerms() {
        Apptentive.engage(appContext, "settings_to_servicechoice")
    }

    override fun showSchedule() {
        Apptentive.engage(appContext, "contextual_card_click")
    }

    override fun hideSchedule() {
        Apptentive.engage(appContext, "dollar_limit_entered")
    }

    override fun showHistory() {
        Apptentive.engage(appContext, "settings_to_automatic_payment")
    }

    override fun hideHistory() {
        Apptentive.engage(appContext, "servicechoice_initial_enroll")
    }

    override fun showNotifications() {}

    override fun hideNotifications() {
        Apptentive.engage(appContext, "autopay_learn_more")
    }

    override fun showSettings() {
        Apptentive.engage(appContext, "schedule_appt_click_to_call")
    }

    override fun hideSettings() {
        Apptentive.engage(appContext, "contextual_card_dismissal")
    }

    override fun showAlert() {
        Apptentive.engage(appContext, "sign_out")
    }

    override fun showReceipt() {
        Apptentive.engage(appContext, "automatic_payment_final_unenroll")
    }

    override fun hideReceipt() {
        Apptentive.engage(appContext, "outages_settings_back_button")
    }

    override fun showWelcome() {
        Apptentive.engage(appContext, "pay_arrangement_custom_click")
    }

    override fun hideWelcome() {
        Apptentive.engage(appContext, "cancel_auto_payment_no")
    }

    override fun showAgreement() { }

    override fun hideAgreement() {
        Apptentive.engage(appContext, "faq_tapped")
    }

    override fun showDetails() {}

    override fun hideDetails() {
        Apptentive.engage(appContext, "schedule_appt_back_button")
    }

    override fun showTimeline() {
        Apptentive.engage(appContext, "add_account_submit")
    }

    override fun hideTimeline() {
        Apptentive.engage(appContext, "cancel_automatic_payment")
    }

    override fun clearErrors() {}

    override fun showBalance() {
        Apptentive.engage(appContext, "winter_protection_plan_learn_more")
    }

    override fun hideBalance() {
        Apptentive.engage(appContext, "budget_billing_begin_enroll")
    }

    override fun showEmptyState() {
        Apptentive.engage(appContext, "update_automatic_payment")
    }

    override fun showRetry() {
        Apptentive.engage(appContext, "call_for_customer_service_click")
    }

    /**
     * Neither planIndex nor type affects the result; every call sends the same event.
     */
    override fun setDisplayMode(planIndex: Int, type: DisplayMode) {
        Apptentive.engage(appContext, "pay_arrangement_final_enroll")
    }

    override fun hideError() {
        Apptentive.engage(appContext, "automatic_payment_begin_unenroll")
    }

    /**
     * Fires one engage per element of reasons, with the same id each time and the element itself
     * unused. An empty list sends nothing, and a list of three sends the event three times.
     */
    override fun showMessages(reasons: List<DisplayMessage>) {
        reasons.forEach { _ ->
            Apptentive.engage(appContext, "pay_arrangement_enrollment_ineligibility")
        }
    }

    override fun showPaymentMethods() {
        Apptentive.engage(appContext, "call_for_support_click")
    }

    override fun showPaymentHistory() {
        Apptentive.engage(appContext, "increase_access_initial_enroll")
    }

    override fun showOutageDetails() {
        Apptentive.engage(appContext, "view_outage_map")
    }

    override fun showAutoPayEnrolled() {
        Apptentive.engage(appContext, "call_for_disconnections_click")
    }

    override fun showAutoPayEnrollment() {
        Apptentive.engage(appContext, "billing-payments_settings_back_button")
    }

    override fun showBudgetBilling() {
        Apptentive.engage(appContext, "cold_weather_rule_learn_more")
    }

    override fun showBudgetBillingEnrollment() {
        Apptentive.engage(appContext, "budget_billing_final_enroll")
    }

    override fun showDueDate() {
        Apptentive.engage(appContext, "payment_arrangement_past_due_click")
    }

    override fun showPaymentConfirmation() {
        Apptentive.engage(appContext, "payment_confirmation_close")
    }

    override fun showPaymentError() {}

    override fun startAutoPayEnrollment() {
        Apptentive.engage(appContext, "automatic_payment_begin_enroll")
    }

    override fun showSuccess() {
        Apptentive.engage(appContext, "budget_billing_final_unenroll")
    }

    /**
     * Same per-element pattern as showMessages with its own id, so the number of events equals
     * reasons.size.
     */
    override fun showAlerts(reasons: List<DisplayMessage>) {
        reasons.forEach { _ ->
            Apptentive.engage(appContext, "autopay_enrollment_ineligibility")
        }
    }

    /**
     * None of the eight flags or count is read; any combination sends the single event once.
     */
    override fun applyFilters(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, flag5: Boolean, flag6: Boolean, flag7: Boolean, flag8: Boolean, count: Int) {
        Apptentive.engage(appContext, "outage_report_confirmation")
    }

    override fun showEnrollSuccess() {
        Apptentive.engage(appContext, "Registration")
    }

    /**
     * The error argument is passed straight through as the event id, so whatever string the caller
     * gives becomes the Apptentive event name.
     */
    override fun showTitle(error: String) {
        Apptentive.engage(appContext, error)
    }

    override fun hideKeyboard() {
        Apptentive.engage(appContext, "automatic_payment_final_enroll")
    }

    override fun showProgress() {
        Apptentive.engage(appContext, "cancel_auto_payment_confirm")
    }

    override fun dismiss() {
        Apptentive.engage(appContext, "usage_settings_back_button")
    }

    override fun showNextStep() {
        Apptentive.engage(appContext, "edit_dollar_limit_tapped")
    }

    override fun clearForm() {
        Apptentive.engage(appContext, "budget_billing_learn_more")
    }

    override fun showPreviousStep() {
        Apptentive.engage(appContext, "app_down_for_technical_difficulties")
    }

    override fun showDivider() {
        Apptentive.engage(appContext, "budget_billing_begin_unenroll")
    }

    override fun enableSubmit() {
        Apptentive.engage(appContext, "payment_history_tapped")
    }

    override fun disableSubmit() {
        Apptentive.engage(appContext, "pay_arrangement_learn_more")
    }

    override fun trackEnrolledPaymentArrangementCardClicked() {
        Apptentive.engage(appContext, "pay_arrangement_view_details")
    }

    override fun onConfirmationDone() {
        Apptentive.engage(appContext, "pay_arrangement_confirmation_done")
    }

    /**
     * The step number is ignored, so each step reports the same event.
     */
    override fun showStep(step: Int) {
        Apptentive.engage(appContext, "pay_arrangement_select_plan")
    }

    override fun refreshAccount() {
        Apptentive.engage(appContext, "settings_to_budget_billing")
    }

    override fun showSubmitButton() {
        Apptentive.engage(appContext, "sign_in_failure")
    }

    /**
     * category may be null and is ignored either way.
     */
    override fun showCategory(category: MessageCategory?) {
        Apptentive.engage(appContext, "increase_access_final_enroll")
    }

    /**
     * One event per warning, as in showMessages; an empty list engages nothing.
     */
    override fun showWarnings(reasons: List<DisplayMessage>) {
        reasons.forEach { _ ->
            Apptentive.engage(appContext, "budget_billing_enrollment_ineligibility")
        }
    }

    override fun showEnrollmentForm() {
        Apptentive.engage(appContext, "energyefficiency_tapped")
    }

    /**
     * Fires for both loading = true and loading = false, since the flag is not checked.
     */
    override fun setLoading(loading: Boolean) {
        Apptentive.engage(appContext, "sign_in_success")
    }

    override fun showNoPaymentDue() {
        Apptentive.engage(appContext, "schedule_appt")
    }

    /**
     * This method and the two after it also have empty bodies and send nothing.
     */
    override fun showOverdueNotice() {}

    override fun showLoadingBar() {
        Apptentive.engage(appContext, "online_appt_schedule_servicechoice")
    }

    override fun showSuccessBanner() {}

    override fun showOptions() {}

    override fun openChat() {
        Apptentive.engage(appContext, "app_down_for_maintenance")
    }

    override fun openHelp() {
        Apptentive.engage(appContext, "call_to_click_servicechoice")
    }

    /**
     * reportType is not read; every scope sends the same event.
     */
    override fun logOutageCall(reportType: LightsOutScope) {
        Apptentive.engage(appContext, "outage_call")
    }

    override fun showAccountNumber(bannerId: String, actionId: String) {}

    override fun showInfoText(planName: String) {
        Apptentive.engage(appContext, "service_choice_final_enroll")
    }

    /**
     * Checks run top to bottom and at most one branch fires. UsageTab, MyBillTab and SettingsTab
     * are compared with ==, while SecondaryNavTab is matched with is, so any instance of that type
     * sends the outages event. A tab that matches none of the four sends no event.
     */
    override fun showMenuItem(tab: BottomNavTab) {
        if(tab == BottomNavTab.UsageTab) {
            Apptentive.engage(appContext, "usage_tapped")
        } else if (tab == BottomNavTab.MyBillTab) {
            Apptentive.engage(appContext, "my_bill_tapped")
        } else if (tab is BottomNavTab.SecondaryNavTab)  {
            Apptentive.engage(appContext, "outages_tapped")
        }else if (tab == BottomNavTab.SettingsTab) {
            Apptentive.engage(appContext, "settings_tapped")
        }
    }

    /**
     * The four arguments are not read; each call sends one event regardless of amount or method.
     */
    override fun showConfirmation(premiseType: String, paymentAmountType: String, paymentMethod: String, paymentAmount: String) {
        Apptentive.engage(appContext, "make_payment_tapped")
    }

    /**
     * This method and both overview card methods below have empty bodies and send nothing.
     */
    override fun showCurrencyAmount(analyticsTag: String) {}

    override fun updateOverviewCard(category: OverviewCard) {}

    override fun showOverviewCard(category: OverviewCard) {}

    /**
     * Only lorleToEnabled chooses the event: true sends the enabled id and false the disabled one.
     * label and location have no effect.
     */
    override fun showMessageForSource(
        label: String?,
        lorleToEnabled: Boolean,
        location: ScreenSource
    ) {
        val eventId =
            if (lorleToEnabled) {
                "paper-free_billing_enabled"
            } else {
                "paper-free_billing_disabled"
            }
        Apptentive.engage(appContext, eventId)
    }

    /**
     * Sends no event; it only writes custom person data, one key per argument. Each argument goes
     * through a helper that skips null. Passing null for brand, for example, leaves out the brand
     * call while the other keys are still written.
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
        addStringPersonData("account_type", accountType)
        addStringPersonData("premise_type", premiseType)
        addStringPersonData("brand", brand)
        addBooleanPersonData("outage_notif_opt_in", outageNotifOptIn)
        addBooleanPersonData("bill_pymt_notif_opt_in", billPaymentNotifOptIn)
        addBooleanPersonData("threshold_limit", thresholdLimit)
        addBooleanPersonData("news_updt_notif_opt_in", newsUpdateNotifOptIn)
        addBooleanPersonData("usage_notif_opt_in", usageNotifOptIn)
        // lorleTo is unwrapped with ?., so a null status skips the paper_free_enabled key.
        addStringPersonData("paper_free_enabled", lorleTo?.value)
        addBooleanPersonData("bank_account_linked", bankAccountLinked)
        addBooleanPersonData("credit_card_linked", creditCardLinked)
        addBooleanPersonData("google_pay_linked", googlePayLinked)
        // zipCode is an Int, which neither helper accepts, so the null check and the call are
        // written inline; a null zip code adds nothing.
        zipCode?.let {
            Apptentive.addCustomPersonData("zip_code", it)
        }
        addStringPersonData("azure_id", azureId)
        addBooleanPersonData("storm_mode_enabled", stormModeEnabled)
    }

    /**
     * The event depends only on notification; category, channel, index and count are not read. For
     * example, BILL_DUE sends "bill_due_notification_disabled".
     */
    override fun updateNotificationPreference(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        index: Int,
        count: Int
    ) {
        // The else branch returns from the whole method, so any NotificationType not listed
        // engages nothing rather than reaching the call below.
        val eventId = when (notification) {
                NotificationType.BILLING_ADJUSTMENT -> "budget_billing_adjust_disabled"
                NotificationType.BILL_READY           -> "bill-ready_notification_disabled"
                NotificationType.BILL_DUE             -> "bill_due_notification_disabled"
                NotificationType.SCHEDULED_USAGE_SUMMARY -> "scheduled-usage_notification_disabled"
                NotificationType.OUTAGE_ALERT               -> "outage_notification_disabled"
                NotificationType.NEWS_UPDATES         -> "news-updates_notification_disabled"
                NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT         -> "dollar-limit_notification_disabled"
                else                                  -> return
        }
        Apptentive.engage(appContext, eventId)
    }

    /**
     * Mirrors updateNotificationPreference with the enabled ids: OUTAGE_ALERT sends
     * "outage_notification_enabled", and unlisted types return without an event. The two when
     * blocks must be kept in step, since a type added to only one of them is reported in only one
     * direction.
     */
    override fun saveNotificationPreference(
        category: String,
        notification: NotificationType,
        channel: NotificationChannel,
        index: Int,
        count: Int
    ) {
        val eventId = when (notification) {
            NotificationType.BILLING_ADJUSTMENT -> "budget_billing_adjust_enabled"
            NotificationType.BILL_READY           -> "bill-ready_notification_enabled"
            NotificationType.BILL_DUE             -> "bill_due_notification_enabled"
            NotificationType.SCHEDULED_USAGE_SUMMARY -> "scheduled-usage_notification_enabled"
            NotificationType.OUTAGE_ALERT               -> "outage_notification_enabled"
            NotificationType.NEWS_UPDATES         -> "news-updates_notification_enabled"
            NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT         -> "dollar-limit_notification_enabled"
            else                                  -> return
        }
        Apptentive.engage(appContext, eventId)
    }

    override fun showNotificationUpdate(notification: NotificationUpdateType) {}

    /**
     * Calls addCustomPersonData only when value is non-null; with null the let block is skipped
     * and nothing is sent.
     */
    fun addStringPersonData(key: String, value: String?) =
        value?.let { Apptentive.addCustomPersonData(key, it) }

    /**
     * Boolean counterpart of addStringPersonData, resolving to the Boolean overload of
     * addCustomPersonData; null skips the call.
     */
    fun addBooleanPersonData(key: String, value: Boolean?) =
        value?.let { Apptentive.addCustomPersonData(key, it) }
}
