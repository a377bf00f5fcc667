package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

/**
 * The scheduled usage summary: sent every given number of days, 10 until one is saved (as the
 * onboarding's usage update step starts it).
 */
class ScheduledUsageSummaryViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : NotificationDaysViewModel(
    accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore,
    NotificationType.SCHEDULED_USAGE_SUMMARY,
    analyticsReporter,
    10
)
