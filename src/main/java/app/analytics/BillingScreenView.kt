/*
 * Declares the display commands for the billing screen as one interface with no bodies, no state
 * and no return values, so every implementer must override every member and all logic happens
 * before these calls. Callers hand over finished values: strings, nullable flags, lists of
 * DisplayMessage, OverviewCard and the enums ScreenSource, DisplayMode, LorleToStatus and
 * MessageCategory. Nothing here orders the calls, so pairs such as showTerms and hideTerms rely on
 * callers to balance them.
 */
package app.analytics

import app.dashboard.BottomNavTab
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.LightsOutScope
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard

interface BillingScreenView {
    fun showLoading()
    /**
     * premiseType may be null while enabled may not; location is one of the three ScreenSource
     * screens.
     */
    fun showMessageForSource(premiseType: String?, enabled: Boolean, location: ScreenSource)
    /**
     * Every Boolean? here has three states, so null is not the same as false. showLorleTo too may
     * be null.
     */
    fun showPaymentSummary(balance: String?,
                           dueDate: String?, lastPayment: String?,
                           showPaymentHistory: Boolean?,
                           showArrange: Boolean?,
                           showDueDate: Boolean?,
                           showBudgetBilling: Boolean?,
                           showAutoPay: Boolean?,
                           showLorleTo: LorleToStatus?,
                           isAutoPay: Boolean?,
                           budgetStatus: Boolean?,
                           showArrangementScreen: Boolean?,
                           triggerSelectOne: Int?,
                           updateText: String?,
                           isZeroBalance: Boolean?)
    /**
     * Has the same parameter list as saveNotificationPreference, so only the method name separates
     * an update from a save; success and failure are plain Ints passed along with the account,
     * type and channel.
     */
    fun updateNotificationPreference(accountId: String, type: NotificationType, channel: NotificationChannel, success: Int, failure: Int)
    fun hideLoading()
    fun saveNotificationPreference(accountId: String, type: NotificationType, channel: NotificationChannel, success: Int, failure: Int)
    fun showRetry()
    /**
     * The implementer gets the message count and the CUSTOM or DEFAULT choice in one call.
     */
    fun setDisplayMode(totalMessages: Int, mode: DisplayMode)
    fun logOutageCall(type: LightsOutScope)
    fun showEmptyState()
    fun refreshAccount()
    fun showMessages(messages: List<DisplayMessage>)
    fun showPaymentError()
    fun showSuccess()
    fun showOverdueNotice()
    fun clearForm()
    fun showBudgetBilling()
    fun showAutoPayEnrolled()
    fun disableSubmit()
    fun trackEnrolledPaymentArrangementCardClicked()
    fun onConfirmationDone()
    fun showOutageDetails()
    fun showContactUs()
    fun showPaymentMethods()
    fun showOverviewCard(card: OverviewCard)
    fun showPaymentHistory()
    fun showTerms()
    /**
     * These are four Strings in a row, so the compiler cannot catch swapped arguments; callers
     * must keep the order paymentAmount, method, confirmationNumber, last.
     */
    fun showConfirmation(paymentAmount: String, method: String, confirmationNumber: String, last: String)
    /**
     * These are eight positional Booleans plus count, and a call compiles whatever order the flags
     * are in; named arguments keep callers matched to first through eighth.
     */
    fun applyFilters(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean,
                    fifth: Boolean, sixth: Boolean, seventh: Boolean, eighth: Boolean, count: Int)
    fun hideTerms()
    fun showCurrencyAmount(amount: String)
    fun showAutoPayEnrollment()
    fun showBudgetBillingEnrollment()
    fun showAccountNumber(label: String, value: String)
    fun showEnrollmentForm()
    fun showPaymentConfirmation()
    fun openHelp()
    fun openChat()
    fun showSchedule()
    fun showNoPaymentDue()
    fun showHistory()
    fun showTitle(message: String)
    fun showStep(count: Int)
    fun showNextStep()
    fun showOptions()
    fun showLoadingBar()
    fun showMenuItem(item: BottomNavTab)
    fun showDueDate()
    /**
     * setLoading sits beside showLoading, hideLoading, showLoadingBar and showProgress, and
     * nothing here says which one callers use.
     */
    fun setLoading(isLoading: Boolean)
    fun showSuccessBanner()
    fun showEnrollSuccess()
    fun hideWelcome()
    fun showAgreement()
    fun showAlert()
    fun showWarnings(warnings: List<DisplayMessage>)
    /**
     * category is nullable, so the implementer must handle a call with no MessageCategory.
     */
    fun showCategory(category: MessageCategory?)
    fun showBalance()
    fun showNotificationUpdate(type: NotificationUpdateType)
    fun showInfoText(label: String)
    fun updateOverviewCard(card: OverviewCard)
    fun showProgress()
    fun showReceipt()
    fun showSubmitButton()
    fun dismiss()
    fun enableSubmit()
    fun hideError()
    fun showNotifications()
    fun showPreviousStep()
    fun showDivider()
    fun showTimeline()
    fun showWelcome()
    fun hideAgreement()
    fun hideBalance()
    fun hideSchedule()
    fun hideReceipt()
    fun showAlerts(alerts: List<DisplayMessage>)
    fun hideSettings()
    fun showSettings()
    fun hideTimeline()
    fun showDetails()
    fun hideKeyboard()
    fun hideNotifications()
    fun clearErrors()
    fun hideDetails()
    fun startAutoPayEnrollment()
    fun hideHistory()
}
