package app.analytics.forwarding

import app.common.ResourceText
import app.analytics.LorleToStatus
import app.dashboard.BottomNavTab
import app.outage.report.LightsOutScope
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OverviewCard
import app.analytics.DisplayMode
import app.analytics.MessageCategory
import app.analytics.ScreenSource
import app.onboarding.notifications.NotificationUpdateType

/**
 * Screen operations of the main view; most show calls have a matching hide.
 */
interface MainView {

    fun showSplash()
    fun hideSplash()

    fun showIntro()
    fun hideIntro()

    fun showLogin()
    fun hideLogin()

    fun showRegister()
    fun hideRegister()

    fun showLogout()
    fun hideLogout()

    fun showHelp()
    fun hideHelp()

    fun showAbout()

    fun showMenu()
    fun hideMenu()

    fun showToolbar()
    fun hideToolbar()

    fun showDrawer()
    fun hideDrawer()

    fun showBanner()
    fun hideBanner()

    fun dismissDialog()

    fun showPermissionRationale()
    fun hideProgress()

    fun showSnackbar()
    fun refresh()

    fun showOffline()
    fun hideOffline()

    fun showSuccess()
    fun hideSuccess()

    fun showWarning()
    fun hideWarning()

    fun showError()
    fun showRetry()

    fun showNoNetwork()

    fun showLoadingMore()
    fun hideLoadingMore()

    /**
     * Setting false and calling hideRefreshing both end the refresh indicator.
     */
    fun setRefreshing(refreshing: Boolean)
    fun hideRefreshing()

    fun showMessages(messages: List<DisplayMessage>)
    fun showAlerts(alerts: List<DisplayMessage>)
    fun showNotifications(notifications: List<DisplayMessage>)
    fun showTip(tip: String)

    fun showTabs()
    fun hideTabs()

    fun setTabPosition(position: Int)

    fun showPhoto(path: String)

    fun showLocationPicker()
    fun hideLocationPicker()

    fun showCamera()
    fun hideCamera()

    /** [hideCamera] (the payment arrangement card's "learn more") under the name the card's click reports by. */
    fun trackPaymentArrangementCardClicked() = hideCamera()
    fun trackEnrolledPaymentArrangementCardClicked()
    fun onConfirmationDone()

    fun showHistory()
    fun hideHistory()

    fun showChart()
    fun hideChart()

    fun showMessage(title: String, message: String)

    fun showOverviewCard(card: OverviewCard)

    /** [showOverviewCard] (the contextual card's dismissal event) under the name the card's dismiss action reports by. */
    fun reportCardDismissed(card: OverviewCard) = showOverviewCard(card)
    fun updateOverviewCard(card: OverviewCard)

    /** [showLoadingMore] (the budget billing final enrollment event) under the name the terms screen's enroll action reports by. */
    fun trackTermsScreen() = showLoadingMore()

    /** [showNotifications] (budget billing's ineligibility reasons) under the name the info screen's ineligibility dialog reports by. */
    fun reportIneligibleMessages(messages: List<DisplayMessage>) = showNotifications(messages)

    /** [showTip] (an analytics tag) under the name the service plan's contact step reports the chosen plan by. */
    fun trackPlanContactSubmitted(planTag: String) = showTip(planTag)

    /** [showSchedule] under the name the inspection appointment's "Schedule online" reports by. */
    fun showService() = showSchedule(null)

    fun disableButtons()
    fun enableButtons()

    fun showTitle(title: String)

    fun showSettings(scope: LightsOutScope)

    fun showProfile()

    fun navigateHome()
    fun navigateBack()

    fun showDetails(item: BottomNavTab)

    fun showDeviceStatus(type: NotificationUpdateType)

    fun showSearch()
    fun hideSearch()

    fun showEmptyState()

    fun showContactDetails(contacts: String, environment: String, contactType: String, segment: String)

    /**
     * Position and total are passed through unchanged with the text, type and channel.
     */
    fun scheduleNotification(text: ResourceText, type: NotificationType, channel: NotificationChannel, position: Int, total: Int)

    /**
     * Takes the same arguments as scheduleNotification.
     */
    fun cancelNotification(text: ResourceText, type: NotificationType, channel: NotificationChannel, position: Int, total: Int)

    fun showFilterDialog(flags: String?, customFlags: Boolean, filterType: ScreenSource)

    /**
     * The arguments form four flag and custom-flag pairs, plus a count.
     */
    fun applyFilters(flags: Boolean, customFlags: Boolean, flags2: Boolean, customFlags2: Boolean, flags3: Boolean, customFlags3: Boolean, flags4: Boolean, customFlags4: Boolean, count: Int)

    fun clearSelection()

    fun updateItem(position: Int, item: DisplayMode)

    fun showSchedule(category: MessageCategory?)

    fun showStatus()

    fun showSync()
    fun hideSync()

    fun showKeyboard()
    fun hideKeyboard()

    /**
     * The nullable Booleans and reading may each be null independently.
     */
    fun showEditForm(content: String?, flags: String?, evt: String?, willDisplayName: Boolean?, info: Boolean?, offers: Boolean?, feedback: Boolean?, partners: Boolean?, lorleToStatus: LorleToStatus?, allowDerivation: Boolean?, currencySystem: Boolean?, liveOh: Boolean?, reading: Int?, flags2: String?, flags3: Boolean?)

}
