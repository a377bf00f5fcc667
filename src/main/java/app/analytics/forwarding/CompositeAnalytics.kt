/*
 * Fans out each MainView call to every BillingScreenView held by the instance, turning one call
 * into the same or a differently named call on each service. Every override is a single for loop
 * over services, so services get calls in the order they were passed to the constructor, and an
 * instance built with no services turns every call into a no-op. The only shared state is the
 * services array and the Context. The Context is read only by the two notification methods, which
 * resolve a ResourceText to text before passing it on. No method catches exceptions, so an
 * exception thrown by one service ends that loop, and the services after it miss the call.
 */
package app.analytics.forwarding

import android.content.Context

import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard

import app.analytics.BillingScreenView
import app.analytics.DisplayMode
import app.analytics.MessageCategory
import app.analytics.LorleToStatus
import app.analytics.ScreenSource
import app.common.resolveText
import app.common.ResourceText
import app.dashboard.BottomNavTab
import app.onboarding.notifications.NotificationUpdateType
import app.outage.report.LightsOutScope

/**
 * Forwards every analytics event to each of the given analytics services, in order.
 */
public class CompositeAnalytics(
    private val context: Context,
    vararg analyticsServices: BillingScreenView
) : MainView {
    /**
     * Holds the vararg array and is never reassigned, so the set and order of services is fixed
     * for the instance's lifetime. Passing the same service twice makes it receive every call
     * twice.
     */
    private val services: Array<out BillingScreenView> = analyticsServices
    /**
     * Each service gets showLoading, not a method named like this override; the pairing is fixed
     * here, so renaming either side means changing this mapping.
     */
    public override fun showEmptyState() {
        for (service: BillingScreenView in services) {
            service.showLoading()
        }
    }

    /**
     * Arguments go on positionally: categoryId, the Boolean name and location become the three
     * arguments of showMessageForSource. A null categoryId is passed through unchanged.
     */
    public override fun showFilterDialog(
        categoryId: String?,
        name: Boolean,
        location: ScreenSource
    ) {
        for (service: BillingScreenView in services) {
            service.showMessageForSource(categoryId, name, location)
        }
    }

    /**
     * All fifteen values are passed positionally in declaration order to showPaymentSummary, nulls
     * included. Many neighbours share a type (nine Boolean?, four String?), so reordering
     * parameters on either side still compiles and silently sends values to the wrong slot.
     */
    public override fun showEditForm(
        token: String?,
        source: String?,
        visible: String?,
        filterId: Boolean?,
        paymentIntentId: Boolean?,
        showCorrections: Boolean?,
        showDisruptions: Boolean?,
        showAlerts: Boolean?,
        callback: LorleToStatus?,
        showWarnings: Boolean?,
        showAll: Boolean?,
        showFavorites: Boolean?,
        baseUrl: Int?,
        prefix: String?,
        showSavedFacilities: Boolean?
    ) {
        for (service: BillingScreenView in services) {
            service.showPaymentSummary(
                token,
                source,
                visible,
                filterId,
                paymentIntentId,
                showCorrections,
                showDisruptions,
                showAlerts,
                callback,
                showWarnings,
                showAll,
                showFavorites,
                baseUrl,
                prefix,
                showSavedFacilities
            )
        }
    }

    /**
     * The same reasons list reference is handed to every service; an empty list is forwarded
     * rather than skipped.
     */
    public override fun showMessages(reasons: List<DisplayMessage>) {
        for (service: BillingScreenView in services) {
            service.showMessages(reasons)
        }
    }

    public override fun hideProgress() {
        for (service: BillingScreenView in services) {
            service.hideLoading()
        }
    }

    /**
     * resolveText runs inside the loop, once per service: with three services the same category is
     * resolved three times. Each service then gets a plain String rather than the ResourceText.
     */
    public override fun scheduleNotification(
        category: ResourceText,
        notification: NotificationType,
        channel: NotificationChannel,
        position: Int,
        delay: Int
    ) {
        for (service: BillingScreenView in services) {
            service.saveNotificationPreference(
                context.resolveText(category), notification, channel, position, delay
            )
        }
    }

    /**
     * Forwards to showEmptyState on each service, so this override and showEmptyState above reach
     * different service methods.
     */
    public override fun showError() {
        for (service: BillingScreenView in services) {
            service.showEmptyState()
        }
    }

    /**
     * Each service gets showRetry. The override named showRetry further down reaches hideError
     * instead.
     */
    public override fun clearSelection() {
        for (service: BillingScreenView in services) {
            service.showRetry()
        }
    }

    public override fun showDetails(tab: BottomNavTab) {
        for (service: BillingScreenView in services) {
            service.showMenuItem(tab)
        }
    }

    /**
     * Mirrors scheduleNotification, resolving category per service, but calls
     * updateNotificationPreference. The other four values pass through untouched.
     */
    public override fun cancelNotification(
        category: ResourceText,
        notification: NotificationType,
        channel: NotificationChannel,
        position: Int,
        delay: Int
    ) {
        for (service: BillingScreenView in services) {
            service.updateNotificationPreference(
                context.resolveText(category), notification, channel, position, delay
            )
        }
    }

    public override fun showRetry() {
        for (service: BillingScreenView in services) {
            service.hideError()
        }
    }

    /**
     * Forwards position and type unchanged to setDisplayMode, with no range check on position
     * here.
     */
    public override fun updateItem(
        position: Int,
        type: DisplayMode
    ) {
        for (service: BillingScreenView in services) {
            service.setDisplayMode(position, type)
        }
    }

    public override fun showOffline() {
        for (service: BillingScreenView in services) {
            service.showPaymentMethods()
        }
    }

    public override fun hideOffline() {
        for (service: BillingScreenView in services) {
            service.showPaymentHistory()
        }
    }

    /**
     * showSuccess on this side maps to showOutageDetails, while showSnackbar below maps to the
     * services' showSuccess.
     */
    public override fun showSuccess() {
        for (service: BillingScreenView in services) {
            service.showOutageDetails()
        }
    }

    public override fun hideSuccess() {
        for (service: BillingScreenView in services) {
            service.showAutoPayEnrolled()
        }
    }

    public override fun showWarning() {
        for (service: BillingScreenView in services) {
            service.showAutoPayEnrollment()
        }
    }

    public override fun hideWarning() {
        for (service: BillingScreenView in services) {
            service.showBudgetBilling()
        }
    }

    public override fun showLoadingMore() {
        for (service: BillingScreenView in services) {
            service.showBudgetBillingEnrollment()
        }
    }

    public override fun hideLoadingMore() {
        for (service: BillingScreenView in services) {
            service.showDueDate()
        }
    }

    public override fun navigateBack() {
        for (service: BillingScreenView in services) {
            service.showPaymentConfirmation()
        }
    }

    public override fun navigateHome() {
        for (service: BillingScreenView in services) {
            service.showPaymentError()
        }
    }

    /**
     * The same OverviewCard instance goes to each service's showOverviewCard; updateOverviewCard
     * further down follows the same pattern with the update method.
     */
    public override fun showOverviewCard(category: OverviewCard) {
        for (service: BillingScreenView in services) {
            service.showOverviewCard(category)
        }
    }

    public override fun refresh() {
        for (service: BillingScreenView in services) {
            service.startAutoPayEnrollment()
        }
    }

    public override fun showSnackbar() {
        for (service: BillingScreenView in services) {
            service.showSuccess()
        }
    }

    /**
     * Four String arguments in a row are passed positionally to showConfirmation, so their order
     * must match that method's parameters exactly.
     */
    public override fun showContactDetails(
        premiseType: String,
        paymentAmountType: String,
        paymentMethod: String,
        paymentAmount: String
    ) {
        for (service: BillingScreenView in services) {
            service.showConfirmation(premiseType, paymentAmountType, paymentMethod, paymentAmount)
        }
    }

    /**
     * Eight Boolean flags and count are passed positionally under the same method name. As with
     * showEditForm, a swapped pair of Booleans would still compile.
     */
    public override fun applyFilters(
        showAlerts: Boolean,
        showMap: Boolean,
        showListView: Boolean,
        showRecents: Boolean,
        linkMode: Boolean,
        showFavorites: Boolean,
        showRestaurants: Boolean,
        showSavedFacilities: Boolean,
        count: Int
    ) {
        for (service: BillingScreenView in services) {
            service.applyFilters(
                showAlerts,
                showMap,
                showListView,
                showRecents,
                linkMode,
                showFavorites,
                showRestaurants,
                showSavedFacilities,
                count
            )
        }
    }

    public override fun showNoNetwork() {
        for (service: BillingScreenView in services) {
            service.showEnrollSuccess()
        }
    }

    /**
     * Despite the parameter name, the string is handed straight to each service's showTitle.
     */
    public override fun showTitle(error: String) {
        for (service: BillingScreenView in services) {
            service.showTitle(error)
        }
    }

    /**
     * showKeyboard reaches hideKeyboard on services, and hideKeyboard below reaches showProgress.
     */
    public override fun showKeyboard() {
        for (service: BillingScreenView in services) {
            service.hideKeyboard()
        }
    }

    public override fun hideKeyboard() {
        for (service: BillingScreenView in services) {
            service.showProgress()
        }
    }

    /**
     * bannerId and actionId become the two arguments of showAccountNumber, in that order.
     */
    public override fun showMessage(bannerId: String, actionId: String) {
        for (service: BillingScreenView in services) {
            service.showAccountNumber(bannerId, actionId)
        }
    }

    public override fun dismissDialog() {
        for (service: BillingScreenView in services) {
            service.dismiss()
        }
    }

    public override fun enableButtons() {
        for (service: BillingScreenView in services) {
            service.showNextStep()
        }
    }

    public override fun disableButtons() {
        for (service: BillingScreenView in services) {
            service.clearForm()
        }
    }

    public override fun showLocationPicker() {
        for (service: BillingScreenView in services) {
            service.showPreviousStep()
        }
    }

    public override fun hideLocationPicker() {
        for (service: BillingScreenView in services) {
            service.showDivider()
        }
    }

    public override fun showCamera() {
        for (service: BillingScreenView in services) {
            service.enableSubmit()
        }
    }

    public override fun hideCamera() {
        for (service: BillingScreenView in services) {
            service.disableSubmit()
        }
    }

    /**
     * One of the few overrides that keeps the same method name on both sides; onConfirmationDone
     * below is another.
     */
    public override fun trackEnrolledPaymentArrangementCardClicked() {
        for (service: BillingScreenView in services) {
            service.trackEnrolledPaymentArrangementCardClicked()
        }
    }

    public override fun onConfirmationDone() {
        for (service: BillingScreenView in services) {
            service.onConfirmationDone()
        }
    }

    public override fun showPhoto(planName: String) {
        for (service: BillingScreenView in services) {
            service.showInfoText(planName)
        }
    }

    /**
     * The tab position is forwarded as a step index to showStep, with no bounds check here.
     */
    public override fun setTabPosition(position: Int) {
        for (service: BillingScreenView in services) {
            service.showStep(position)
        }
    }

    public override fun showTabs() {
        for (service: BillingScreenView in services) {
            service.refreshAccount()
        }
    }

    public override fun hideTabs() {
        for (service: BillingScreenView in services) {
            service.showSubmitButton()
        }
    }

    public override fun showPermissionRationale() {
        for (service: BillingScreenView in services) {
            service.showOptions()
        }
    }

    /**
     * The LightsOutScope value reaches each service through logOutageCall rather than a settings
     * method.
     */
    public override fun showSettings(reportType: LightsOutScope) {
        for (service: BillingScreenView in services) {
            service.logOutageCall(reportType)
        }
    }

    public override fun showProfile() {
        for (service: BillingScreenView in services) {
            service.showEnrollmentForm()
        }
    }

    /**
     * The single Boolean is forwarded to setLoading, so setRefreshing(false) reaches services as
     * setLoading(false).
     */
    public override fun setRefreshing(showCorrections: Boolean) {
        for (service: BillingScreenView in services) {
            service.setLoading(showCorrections)
        }
    }

    public override fun hideRefreshing() {
        for (service: BillingScreenView in services) {
            service.showNoPaymentDue()
        }
    }

    public override fun showHistory() {
        for (service: BillingScreenView in services) {
            service.showOverdueNotice()
        }
    }

    public override fun hideHistory() {
        for (service: BillingScreenView in services) {
            service.showLoadingBar()
        }
    }

    public override fun showChart() {
        for (service: BillingScreenView in services) {
            service.openChat()
        }
    }

    public override fun hideChart() {
        for (service: BillingScreenView in services) {
            service.openHelp()
        }
    }

    /**
     * Routes the messages to showWarnings. showMessages and showAlerts pass their lists to the
     * service methods of the same name.
     */
    public override fun showNotifications(reasons: List<DisplayMessage>) {
        for (service: BillingScreenView in services) {
            service.showWarnings(reasons)
        }
    }

    /**
     * A null itemCategory is forwarded as null to showCategory; no default is substituted.
     */
    public override fun showSchedule(itemCategory: MessageCategory?) {
        for (service: BillingScreenView in services) {
            service.showCategory(itemCategory)
        }
    }

    public override fun showStatus() {
        for (service: BillingScreenView in services) {
            service.showSuccessBanner()
        }
    }

    /**
     * The NotificationUpdateType is passed unchanged to showNotificationUpdate.
     */
    public override fun showDeviceStatus(notification: NotificationUpdateType) {
        for (service: BillingScreenView in services) {
            service.showNotificationUpdate(notification)
        }
    }

    /**
     * The String is forwarded to showCurrencyAmount as is; no formatting or parsing happens here.
     */
    public override fun showTip(analyticsTag: String) {
        for (service: BillingScreenView in services) {
            service.showCurrencyAmount(analyticsTag)
        }
    }

    public override fun updateOverviewCard(category: OverviewCard) {
        for (service: BillingScreenView in services) {
            service.updateOverviewCard(category)
        }
    }

    /**
     * From here the show and hide overrides pair up with matching show and hide service methods:
     * showLogin and hideLogin reach showBalance and hideBalance.
     */
    public override fun showLogin() {
        for (service: BillingScreenView in services) {
            service.showBalance()
        }
    }

    public override fun hideLogin() {
        for (service: BillingScreenView in services) {
            service.hideBalance()
        }
    }

    /**
     * showRegister reaches clearErrors, but hideRegister reaches showContactUs, so this pair does
     * not map to a matching show and hide pair.
     */
    public override fun showRegister() {
        for (service: BillingScreenView in services) {
            service.clearErrors()
        }
    }

    public override fun hideRegister() {
        for (service: BillingScreenView in services) {
            service.showContactUs()
        }
    }

    public override fun showLogout() {
        for (service: BillingScreenView in services) {
            service.showTerms()
        }
    }

    public override fun hideLogout() {
        for (service: BillingScreenView in services) {
            service.hideTerms()
        }
    }

    /**
     * showSplash and hideSplash map to showSchedule and hideSchedule. These are the service's
     * no-argument variants, distinct from the showSchedule override above that takes a
     * MessageCategory.
     */
    public override fun showSplash() {
        for (service: BillingScreenView in services) {
            service.showSchedule()
        }
    }

    public override fun hideSplash() {
        for (service: BillingScreenView in services) {
            service.hideSchedule()
        }
    }

    /**
     * showIntro and hideIntro reach the services' showHistory and hideHistory, while the
     * showHistory override above reaches showOverdueNotice.
     */
    public override fun showIntro() {
        for (service: BillingScreenView in services) {
            service.showHistory()
        }
    }

    public override fun hideIntro() {
        for (service: BillingScreenView in services) {
            service.hideHistory()
        }
    }

    public override fun showSync() {
        for (service: BillingScreenView in services) {
            service.showNotifications()
        }
    }

    public override fun hideSync() {
        for (service: BillingScreenView in services) {
            service.hideNotifications()
        }
    }

    /**
     * showHelp and hideHelp reach showSettings and hideSettings on services, while the
     * showSettings override above logs an outage call.
     */
    public override fun showHelp() {
        for (service: BillingScreenView in services) {
            service.showSettings()
        }
    }

    public override fun hideHelp() {
        for (service: BillingScreenView in services) {
            service.hideSettings()
        }
    }

    /**
     * showAbout has no hide counterpart here and reaches showAlert on each service.
     */
    public override fun showAbout() {
        for (service: BillingScreenView in services) {
            service.showAlert()
        }
    }

    /**
     * Same name on both sides; the list reference is shared by all services, as in showMessages.
     */
    public override fun showAlerts(reasons: List<DisplayMessage>) {
        for (service: BillingScreenView in services) {
            service.showAlerts(reasons)
        }
    }

    public override fun showSearch() {
        for (service: BillingScreenView in services) {
            service.showReceipt()
        }
    }

    public override fun hideSearch() {
        for (service: BillingScreenView in services) {
            service.hideReceipt()
        }
    }

    public override fun showMenu() {
        for (service: BillingScreenView in services) {
            service.showWelcome()
        }
    }

    public override fun hideMenu() {
        for (service: BillingScreenView in services) {
            service.hideWelcome()
        }
    }

    /**
     * showBanner and hideBanner map to showAgreement and hideAgreement.
     */
    public override fun showBanner() {
        for (service: BillingScreenView in services) {
            service.showAgreement()
        }
    }

    public override fun hideBanner() {
        for (service: BillingScreenView in services) {
            service.hideAgreement()
        }
    }

    /**
     * showDrawer and hideDrawer reach the services' no-argument showDetails and hideDetails,
     * unlike the showDetails override above that takes a BottomNavTab.
     */
    public override fun showDrawer() {
        for (service: BillingScreenView in services) {
            service.showDetails()
        }
    }

    public override fun hideDrawer() {
        for (service: BillingScreenView in services) {
            service.hideDetails()
        }
    }

    /**
     * The last pair, showToolbar and hideToolbar, maps to showTimeline and hideTimeline, following
     * the same one-loop-per-call pattern as every other override.
     */
    public override fun showToolbar() {
        for (service: BillingScreenView in services) {
            service.showTimeline()
        }
    }

    public override fun hideToolbar() {
        for (service: BillingScreenView in services) {
            service.hideTimeline()
        }
    }
}
