/*
 * Configures NotificationPreferencesViewModel for dollar-amount usage threshold notifications,
 * passing that notification type along with the data stores, spinner, settings and analytics
 * reporter. Unlike the two bill presenters, it also exposes analyticsReporter as a public
 * property.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

class UsageThresholdPresenter(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    val analyticsReporter: MainView
) : NotificationPreferencesViewModel(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
    analyticsReporter
)
