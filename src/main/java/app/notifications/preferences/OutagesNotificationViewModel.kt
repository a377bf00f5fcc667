/*
 * Specialises NotificationPreferencesViewModel2 for outage alerts, passing the
 * OutageAlertPreferences instance as a one-element list along with the accounts store, analytics
 * reporter and spinner view model.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel

class OutagesNotificationViewModel(
    accountsDataStore: AccountsDataStore,
    notificationOutagesViewModel: OutageAlertPreferences,
    analyticsReporter: MainView,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationPreferencesViewModel2<OutagesNotificationViewModel>(
    accountsDataStore,
    listOf(notificationOutagesViewModel),
    analyticsReporter,
    loadingSpinnerViewModel
)
