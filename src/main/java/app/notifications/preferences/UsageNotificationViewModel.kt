/*
 * Specialises NotificationPreferencesViewModel2 for usage alerts, passing the
 * ScheduledUsageSummaryViewModel as a one-element list along with the accounts store, analytics
 * reporter and spinner view model.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel

class UsageNotificationViewModel(
    accountsDataStore: AccountsDataStore,
    notificationUsageViewModel: ScheduledUsageSummaryViewModel,
    analyticsReporter: MainView,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationPreferencesViewModel2<UsageNotificationViewModel>(
    accountsDataStore,
    listOf(notificationUsageViewModel),
    analyticsReporter,
    loadingSpinnerViewModel
)
