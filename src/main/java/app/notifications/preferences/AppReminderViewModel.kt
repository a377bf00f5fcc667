/*
 * Sets up the shared day-based notification view model for app reminders by passing every
 * dependency straight through to NotificationDaysViewModel, along with
 * NotificationType.APP_REMINDER and the fixed value 5.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

/**
 * Declares no members of its own, so all behaviour comes from NotificationDaysViewModel.
 */
class AppReminderViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : NotificationDaysViewModel(
    accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore,
    NotificationType.APP_REMINDER,
    analyticsReporter,
    5
)
