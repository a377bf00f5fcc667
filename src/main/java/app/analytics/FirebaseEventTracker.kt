/*
 * Records app activity with Firebase: almost every BillingScreenView callback either logs one
 * Firebase Analytics event or, in one case, writes a batch of user properties, while one pair of
 * callbacks starts and stops a Firebase Performance trace. Callbacks carry no screen state, so
 * what each one reports is set only by the event name and parameters in its body, not by the
 * callback's name. The only state kept between calls is the running trace, shared by
 * showCurrencyAmount and hideLoading. Localized labels come from the Context through resolveString
 * and the companion helper.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import app.dashboard.BottomNavTab
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.LightsOutScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import com.wecenergygroup.wps.R

import timber.log.Timber
import app.common.resolveString

/**
 * Each callback turns its arguments into event parameters right away and keeps nothing, so the
 * tracker can be called in any order; only the trace field carries over between calls.
 */
class FirebaseEventTracker(
    private val context: Context,
    private val analytics: FirebaseAnalytics,
    private val performance: FirebasePerformance
) : BillingScreenView {
    /**
     * The one running trace, or null when none is running. Only showCurrencyAmount sets it and
     * only hideLoading clears it.
     */
    private var trace: Trace? = null

    /**
     * An empty Bundle logs the event with no custom parameters.
     */
    override fun showLoading() =
        analytics.logEvent("servicechoice_tapped", Bundle())

    override fun showMessageForSource(premiseType: String?, enabled: Boolean, location: ScreenSource) =
        analytics.logEvent("paperless_billing") {
            // Firebase parameters here carry numbers as Long, so the flag is sent as 1 or 0 rather
            // than as a Boolean.
            param("enabled", (if (enabled) 1 else 0).toLong())
            // A missing premise type is sent as the text "null", so the premise_type parameter is
            // present on every paperless_billing event.
            param("premise_type", premiseType ?: "null")
            param("location", location.value)
        }

    /**
     * Writes user properties rather than an event; every argument is nullable, and a null argument
     * makes no Firebase call at all, so it never clears a value set earlier.
     */
    override fun showPaymentSummary(
        accountType: String?,
        premiseType: String?,
        brand: String?,
        outageNotificationsEnabled: Boolean?,
        billPaymentNotificationsEnabled: Boolean?,
        thresholdLimitEnabled: Boolean?,
        newsUpdateNotificationsEnabled: Boolean?,
        usageNotificationsEnabled: Boolean?,
        paperlessStatus: LorleToStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?
    ) {
        // Each line passes through setUserProperty below, which drops the call when the value is
        // null.
        setUserProperty(analytics, "azure_id", azureId)
        setUserProperty(analytics, "account_type", accountType)
        setUserProperty(analytics, "premise_type", premiseType)
        setUserProperty(analytics, "brand", brand)
        // Booleans become "1" or "0" through toFlagValue, while a null Boolean stays null and is
        // skipped; for example false gives "0" and null gives no call.
        setUserProperty(analytics, "outage_notif_opt_in", outageNotificationsEnabled?.let { toFlagValue(it) })
        setUserProperty(analytics, "bill_pymt_notif_opt_in", billPaymentNotificationsEnabled?.let { toFlagValue(it) })
        setUserProperty(analytics, "threshold_limit", thresholdLimitEnabled?.let { toFlagValue(it) })
        setUserProperty(analytics, "news_updt_notif_opt_in", newsUpdateNotificationsEnabled?.let { toFlagValue(it) })
        setUserProperty(analytics, "usage_notif_opt_in", usageNotificationsEnabled?.let { toFlagValue(it) })
        setUserProperty(analytics, "paper_free_enabled", paperlessStatus?.value)
        setUserProperty(analytics, "bank_account_linked", bankAccountLinked?.let { toFlagValue(it) })
        setUserProperty(analytics, "credit_card_linked", creditCardLinked?.let { toFlagValue(it) })
        setUserProperty(analytics, "google_pay_linked", googlePayLinked?.let { toFlagValue(it) })
        // The Int becomes its decimal text, for example 53202 becomes "53202".
        setUserProperty(analytics, "zip_code", zipCode?.toString())
        setUserProperty(analytics, "storm_mode_enabled", stormModeEnabled?.let { toFlagValue(it) })
    }

    /**
     * Logs opt_out with the same six parameters that saveNotificationPreference sends under
     * opt_in, so the two events can be compared field by field.
     */
    override fun updateNotificationPreference(
        screenName: String,
        notificationType: NotificationType,
        notificationChannel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int
    ) {
        analytics.logEvent("opt_out") {
            param("category", screenName)
            // Type and channel are sent as their resolved localized strings, not as enum names.
            param("notification", context.resolveString(notificationType.toStringResource()))
            param("channel", context.resolveString(notificationChannel.toStringResource()))
            param("dollar_threshold", dollarThreshold.toLong())
            param("number_of_days", numberOfDays.toLong())
            // The formatted name resolves the same two strings a second time inside the companion
            // helper.
            param("notification_channel", context.buildNotificationChannelName(notificationType, notificationChannel))
        }
    }

    override fun showAgreement() =
        analytics.logEvent("natural_gas_leak_click_to_call", Bundle())

    override fun saveNotificationPreference(
        screenName: String,
        notificationType: NotificationType,
        notificationChannel: NotificationChannel,
        dollarThreshold: Int,
        numberOfDays: Int
    ) {
        analytics.logEvent("opt_in") {
            param("category", screenName)
            param("notification", context.resolveString(notificationType.toStringResource()))
            param("channel", context.resolveString(notificationChannel.toStringResource()))
            param("dollar_threshold", dollarThreshold.toLong())
            param("number_of_days", numberOfDays.toLong())
            param("notification_channel", context.buildNotificationChannelName(notificationType, notificationChannel))
        }
    }

    override fun showEmptyState() =
        analytics.logEvent("update_automatic_payment", Bundle())

    /**
     * Both values go out as parameters of one pay_arrangement_final_enroll event.
     */
    override fun setDisplayMode(installments: Int, type: DisplayMode) {
        analytics.logEvent("pay_arrangement_final_enroll") {
            param("pay_arrangement_installments", installments.toLong())
            param("pay_arrangement_type", type.value)
        }
    }

    /**
     * Deliberately does nothing: tab selection is not tracked.
     */
    override fun showMenuItem(tab: BottomNavTab) {}

    override fun showRetry() =
        analytics.logEvent("call_for_customer_service_click", Bundle())

    override fun hideError() =
        analytics.logEvent("automatic_payment_begin_unenroll", Bundle())

    /**
     * Logs one event per message, so an empty list logs nothing and three reasons give three
     * events.
     */
    override fun showMessages(reasons: List<DisplayMessage>) {
        reasons.forEach { message ->
            analytics.logEvent("pay_arrangement_enrollment_ineligibility") {
                // A null message code becomes an empty string before lookup; what
                // MessageCode.fromCode returns for it is decided by MessageCode.
                val messageKey = MessageCode.fromCode(message.code.orEmpty()).messageKey
                param("reason", messageKey)
            }
        }
    }

    override fun showPaymentHistory() =
        analytics.logEvent("call_for_support_click", Bundle())

    override fun showPaymentMethods() =
        analytics.logEvent("banner_card_click", Bundle())

    override fun showOutageDetails() =
        analytics.logEvent("increase_access_initial_enroll", Bundle())

    override fun showAutoPayEnrolled() =
        analytics.logEvent("view_outage_map", Bundle())

    override fun showAutoPayEnrollment() =
        analytics.logEvent("call_for_disconnections_click", Bundle())

    override fun hideAgreement() =
        analytics.logEvent("cold_weather_rule_learn_more", Bundle())

    override fun showBudgetBillingEnrollment() =
        analytics.logEvent("budget_billing_final_enroll", Bundle())

    override fun showOverdueNotice() =
        analytics.logEvent("payment_arrangement_past_due_click", Bundle())

    /**
     * The card is identified only by its cardKey under the category parameter.
     */
    override fun showOverviewCard(card: OverviewCard) =
        analytics.logEvent("contextual_card_dismissal") { param("category", card.cardKey) }

    override fun startAutoPayEnrollment() =
        analytics.logEvent("automatic_payment_begin_enroll", Bundle())

    override fun showSuccess() =
        analytics.logEvent("budget_billing_final_unenroll", Bundle())

    override fun showConfirmation(premiseType: String, paymentAmountType: String, paymentMethod: String, paymentAmount: String) =
        analytics.logEvent("pay_bill") {
            param("premise_type", premiseType)
            param("payment_details", paymentAmountType)
            param("payment_method", paymentMethod)
            param("payment_amount", paymentAmount)
        }

    /**
     * The eight flags are positional: flag1 to flag5 are the hazard icons and flag6 to flag8 are
     * the report scope options, so callers must pass them in exactly this order or the values land
     * under the wrong keys.
     */
    override fun applyFilters(
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        attachmentCount: Int) {
        analytics.logEvent("report_outage") {
            putFlag("hazard_icon_fallen_tree", flag1)
            putFlag("hazard_icon_fallen_downed_wire", flag2)
            putFlag("hazard_icon_loud_noise", flag3)
            putFlag("hazard_icon_none", flag4)
            putFlag("hazard_icon_other", flag5)
            putFlag("report_outage_all_out", flag6)
            putFlag("report_outage_some_out", flag7)
            putFlag("report_outage_temp_callback", flag8)
            // The attachment count is sent as a Long next to the flags.
            param("outage_attachments", attachmentCount.toLong())
        }
    }

    override fun showEnrollSuccess() =
        analytics.logEvent("registration", Bundle())

    /**
     * The error text doubles as a switch: only the exact string "service_disconnected" logs its
     * own event with no parameters, while any other value, including an empty one, is logged as
     * user_error with the text as category.
     */
    override fun showTitle(error: String) {
        if (error == "service_disconnected") {
            analytics.logEvent("service_disconnected", Bundle())
        } else {
            analytics.logEvent("user_error") { param("category", error) }
        }
    }

    override fun hideKeyboard() =
        analytics.logEvent("automatic_payment_final_enroll", Bundle())

    override fun showSuccessBanner() =
        analytics.logEvent("cancel_auto_payment_confirm", Bundle())

    /**
     * Logs banner_card_click as showPaymentMethods does, but with the banner id and type attached.
     */
    override fun showAccountNumber(bannerId: String, actionId: String) =
        analytics.logEvent("banner_card_click") {
            param("banner_id", bannerId)
            param("banner_card_type", actionId)
        }

    override fun clearForm() =
        analytics.logEvent("budget_billing_learn_more", Bundle())

    override fun openChat() =
        analytics.logEvent("app_down_for_technical_difficulties", Bundle())

    override fun showDivider() =
        analytics.logEvent("budget_billing_begin_unenroll", Bundle())

    override fun disableSubmit() =
        analytics.logEvent("pay_arrangement_learn_more", Bundle())

    override fun trackEnrolledPaymentArrangementCardClicked() =
        analytics.logEvent("pay_arrangement_view_details", Bundle())

    override fun onConfirmationDone() =
        analytics.logEvent("pay_arrangement_confirmation_done", Bundle())

    override fun showInfoText(planName: String) =
        analytics.logEvent("service_choice_final_enroll") { param("plan_type", planName) }

    override fun showStep(installments: Int) =
        analytics.logEvent("pay_arrangement_select_plan") { param("pay_arrangement_installments", installments.toLong()) }

    override fun refreshAccount() =
        analytics.logEvent("settings_to_budget_billing", Bundle())

    override fun hideSchedule() =
        analytics.logEvent("remove_mobile_number", Bundle())

    /**
     * Enum constants are singletons, so identity comparison works; any scope other than the two
     * checked sends 0 for both parameters.
     */
    override fun logOutageCall(reportType: LightsOutScope) {
        analytics.logEvent("outage_call") {
            param("outage_call_bright_dim", if (reportType === LightsOutScope.BRING_LIGHTS_SOME_ROOMS) 1L else 0L)
            param("outage_call_other", if (reportType === LightsOutScope.OTHER) 1L else 0L)
        }
    }

    override fun showEnrollmentForm() =
        analytics.logEvent("energyefficiency_tapped", Bundle())

    /**
     * Unlike the numeric flags elsewhere, this flag is sent as the text "true" or "false".
     */
    override fun setLoading(isNewSignIn: Boolean) =
        analytics.logEvent("sign_in") { param("new_sign_in", isNewSignIn.toString()) }

    override fun showTerms() =
        analytics.logEvent("schedule_appt", Bundle())

    override fun showLoadingBar() =
        analytics.logEvent("electric_emergency_click_to_call", Bundle())

    override fun showOptions() =
        analytics.logEvent("online_appt_schedule_servicechoice", Bundle())

    override fun openHelp() =
        analytics.logEvent("call_to_click_servicechoice", Bundle())

    /**
     * Same per-message pattern as showMessages, under the budget billing ineligibility event.
     */
    override fun showWarnings(reasons: List<DisplayMessage>) {
        reasons.forEach { message ->
            analytics.logEvent("budget_billing_enrollment_ineligibility") {
                val messageKey = MessageCode.fromCode(message.code.orEmpty()).messageKey
                param("reason", messageKey)
            }
        }
    }

    /**
     * A null category is sent as "unknown", so payment_program is always present.
     */
    override fun showCategory(category: MessageCategory?) =
        analytics.logEvent("increase_access_final_enroll") { param("payment_program", category?.value ?: "unknown") }

    override fun dismiss() =
        analytics.logEvent("remove_email_address", Bundle())

    /**
     * The when covers every NotificationUpdateType, so adding a constant makes this fail to
     * compile until it gets a label; GENERAL reports several notification kinds as one combined
     * label.
     */
    override fun showNotificationUpdate(type: NotificationUpdateType) =
        analytics.logEvent("ask_me_later_click") {
            val notification = when (type) {
                NotificationUpdateType.DOLLAR_LIMIT -> "Dollar Limit Alert"
                NotificationUpdateType.SCHEDULED_USAGE_UPDATE -> "Scheduled Usage Alert"
                NotificationUpdateType.GENERAL -> "Bill Due Reminder, Payment Processed Confirmation, Outages"
            }

            param("notification", notification)
        }

    /** Stops any running trace and starts a new performance trace named by [analyticsTag]. */
    override fun showCurrencyAmount(analyticsTag: String) {
        // Without this stop, starting a second trace would drop the first while it is still
        // running; for example tags A then B stop A at the moment B starts.
        trace?.stop()

        // The trace is started inside apply before it is stored, so the field never holds a trace
        // that has not started.
        trace = performance.newTrace(analyticsTag).apply { start() }
        Timber.d("Firebase Analytics: Trace Started for $analyticsTag, $trace")
    }

    override fun updateOverviewCard(card: OverviewCard) =
        analytics.logEvent("contextual_card_click") { param("category", card.cardKey) }

    override fun showBalance() =
        analytics.logEvent("winter_protection_plan_learn_more", Bundle())

    override fun hideBalance() =
        analytics.logEvent("budget_billing_begin_enroll", Bundle())

    /** Stops the running performance trace, if any. */
    override fun hideLoading() {
        // The log runs before the stop and prints null when no trace is running.
        Timber.d("Firebase Analytics: Trace Ended, $trace")
        // The safe call makes hideLoading do nothing when no trace is running.
        trace?.stop()
        // Clearing the field makes a second hideLoading call do nothing, and stops the next
        // showCurrencyAmount from stopping this trace again.
        trace = null
    }

    override fun showSettings() =
        analytics.logEvent("budget_billing_review_terms", Bundle())

    override fun hideTerms() =
        analytics.logEvent("settings_to_servicechoice", Bundle())

    /**
     * Shares the contextual_card_click event with updateOverviewCard but puts a fixed value under
     * contextual_card_category instead of category, so the two callbacks fill different
     * parameters.
     */
    override fun showSchedule() =
        analytics.logEvent("contextual_card_click") { param("contextual_card_category", "energy_efficiency") }

    override fun showContactUs() =
        analytics.logEvent("pay_arrangement_view_terms", Bundle())

    override fun hideReceipt() =
        analytics.logEvent("settings_to_automatic_payment", Bundle())

    override fun hideHistory() =
        analytics.logEvent("servicechoice_initial_enroll", Bundle())

    override fun hideNotifications() =
        analytics.logEvent("autopay_learn_more", Bundle())

    override fun showNoPaymentDue() =
        analytics.logEvent("schedule_appt_click_to_call", Bundle())

    /**
     * Same split as showSchedule: a fixed value under contextual_card_category, while
     * showOverviewCard fills category.
     */
    override fun hideSettings() =
        analytics.logEvent("contextual_card_dismissal") { param("contextual_card_category", "energy_efficiency") }

    override fun showSubmitButton() =
        analytics.logEvent("sign_out", Bundle())

    /**
     * Same per-message pattern as showMessages, under the autopay ineligibility event.
     */
    override fun showAlerts(reasons: List<DisplayMessage>) {
        reasons.forEach { message ->
            analytics.logEvent("autopay_enrollment_ineligibility") {
                val messageKey = MessageCode.fromCode(message.code.orEmpty()).messageKey
                param("reason", messageKey)
            }
        }
    }

    override fun showReceipt() =
        analytics.logEvent("automatic_payment_final_unenroll", Bundle())

    override fun showWelcome() =
        analytics.logEvent("pay_arrangement_custom_click", Bundle())

    override fun hideWelcome() =
        analytics.logEvent("cancel_auto_payment_no", Bundle())

    override fun enableSubmit() =
        analytics.logEvent("cancel_schedule_payment", Bundle())

    override fun showTimeline() =
        analytics.logEvent("pay_arrangement_make_payment", Bundle())

    override fun hideDetails() =
        analytics.logEvent("schedule_appt_back_button", Bundle())

    override fun hideTimeline() =
        analytics.logEvent("cancel_automatic_payment", Bundle())

    /** Sets the user property only when a value is present. */
    fun setUserProperty(analytics: FirebaseAnalytics, key: String, value: String?): Unit? =
        value?.let { analytics.setUserProperty(key, it) }

    /**
     * Gives the "1"/"0" text that the opt-in and linked-account user properties store.
     */
    fun toFlagValue(value: Boolean): String = if (value) "1" else "0"

    /**
     * This and the following empty overrides make no Firebase calls.
     */
    override fun showBudgetBilling() {}

    override fun showDueDate() {}

    override fun showPaymentConfirmation() {}

    override fun showPaymentError() {}

    override fun clearErrors() {}

    override fun showProgress() {}

    override fun showAlert() {}

    override fun showDetails() {}

    override fun showHistory() {}

    override fun showNotifications() {}

    override fun showNextStep() {}

    override fun showPreviousStep() {}

    companion object {
        /**
         * A private extension on Context inside the companion, so only this class can call it,
         * with its own context as the receiver.
         */
        private fun Context.buildNotificationChannelName(notificationType: NotificationType, notificationChannel: NotificationChannel): String {
            val typeName = resolveString(notificationType.toStringResource())
            val channelName = resolveString(notificationChannel.toStringResource())

            // The format string takes the type name first and the channel name second, so swapping
            // the arguments would reverse them in the text.
            return getString(R.string.notification_channel_format, typeName, channelName)
        }
    }
}
