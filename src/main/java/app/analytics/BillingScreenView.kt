package app.analytics

import app.dashboard.NavigationItem
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.OutageType
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard

interface BillingScreenView {
    fun showLoading()
    fun showScreenSource(name: String, enabled: Boolean, source: ScreenSource)
    /**
     * Every Boolean? here has three states, so null is not the same as false. showLorleTo is
     * never null and carries its own three states.
     */
    fun showPaymentSummary(balance: String,
                           dueDate: String, lastPayment: String,
                           showPaymentHistory: Boolean?,
                           showArrange: Boolean?,
                           showDueDate: Boolean?,
                           showBudgetBilling: Boolean?,
                           showAutoPay: Boolean?,
                           showLorleTo: LorleToStatus,
                           isAutoPay: Boolean?,
                           budgetStatus: Boolean?,
                           showArrangementScreen: Boolean?,
                           triggerSelectOne: Int?,
                           updateText: String,
                           isZeroBalance: Boolean?)
    fun updateNotificationPreference(accountId: String, type: NotificationType, channel: NotificationChannel, success: Int, failure: Int)
    fun hideLoading()
    /**
     * This takes the same parameter list as updateNotificationPreference. Swapping the success and
     * failure Ints still compiles.
     */
    fun saveNotificationPreference(accountId: String, type: NotificationType, channel: NotificationChannel, success: Int, failure: Int)
    fun showRetry()
    fun setDisplayMode(totalMessages: Int, mode: DisplayMode)
    fun logOutageCall(type: OutageType)
    fun showEmptyState()
    fun refreshAccount()
    fun showMessages(messages: List<DisplayMessage>)
    fun showPaymentError()
    fun showPaymentSuccess()
    fun showOverdueNotice()
    fun clearForm()
    fun showBudgetBilling()
    fun showAutoPayEnrolled()
    fun showArrange()
    fun showOutageDetails()
    fun showContactUs()
    fun showPaymentMethods()
    fun showOverviewCard(card: OverviewCard)
    fun showPaymentHistory()
    fun showTerms()
    /**
     * All four arguments are Strings, so passing them in the wrong order compiles silently.
     */
    fun showConfirmation(paymentAmount: String, method: String, confirmationNumber: String, last: String)
    /**
     * The eight Booleans are matched by position only. count is passed separately and is not
     * derived from them.
     */
    fun showToggles(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean,
                    fifth: Boolean, sixth: Boolean, seventh: Boolean, eighth: Boolean, count: Int)
    fun hideTerms()
    fun showCurrencyAmount(amount: String)
    fun showAutoPayEnrollment()
    fun showBudgetBillingEnrollment()
    fun showLabeledValue(label: String, value: String)
    fun showEnrollmentForm()
    fun showPaymentConfirmation()
    fun openHelp()
    fun openChat()
    fun showSchedule()
    fun showNoPaymentDue()
    fun showHistory()
    fun showMessage(message: String)
    fun showMessageCount(count: Int)
    fun showNextStep()
    fun showOptions()
    fun showLoadingBar()
    fun showMenuItem(item: NavigationItem)
    fun showDueDate()
    /**
     * setLoading exists alongside showLoading and hideLoading, so callers can drive the loading
     * state from one flag.
     */
    fun setLoading(isLoading: Boolean)
    fun showSuccessBanner()
    fun showEnrollSuccess()
    fun showOutageMap()
    fun showOutageReport()
    fun showOutageReported()
    /**
     * Warnings, alerts and messages all take a DisplayMessage list, but each goes to its own
     * method.
     */
    fun showWarnings(warnings: List<DisplayMessage>)
    fun showArrangement(category: MessageCategory)
    fun showOutageStatus()
    fun showNotificationUpdate(type: NotificationUpdateType)
    fun showLabel(label: String)
    fun updateOverviewCard(card: OverviewCard)
    fun showPaymentCardAdded()
    fun showPaymentCardDeleted()
    fun showPaymentCardFee()
    fun showAutoPayCanceled()
    fun showAutoPayUpdated()
    fun showBudgetBillingCanceled()
    fun showPayArrangementDetails()
    fun showPayArrangementEnrolled()
    fun showPayArrangementCalculation()
    fun showProfileAttached()
    fun showProfileAttachmentUpdated()
    fun showBanner()
    fun showBannerDismissed()
    fun showLorleToEnrolled()
    fun showLorleToDeclined()
    fun showAlerts(alerts: List<DisplayMessage>)
    fun showNotificationSettings()
    fun showSettings()
    fun showOnboarding()
    fun showOverview()
    fun showLogin()
    fun showLogout()
    fun showAccountSwitch()
    fun showBillDetails()
    fun showUsage()
    fun showFeedback()
}
