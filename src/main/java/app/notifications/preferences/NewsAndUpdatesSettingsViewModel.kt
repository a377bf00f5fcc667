package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel

/**
 * The News & updates settings: its one notification type, NewsUpdatesPreferences, saved through
 * NotificationPreferencesViewModel2.
 */
class NewsAndUpdatesSettingsViewModel(
    accountsDataStore: AccountsDataStore,
    newsUpdatesViewModel: NewsUpdatesPreferences,
    analyticsReporter: MainView,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationPreferencesViewModel2<NewsAndUpdatesSettingsViewModel>(
    accountsDataStore,
    listOf(newsUpdatesViewModel),
    analyticsReporter,
    loadingSpinnerViewModel
)
