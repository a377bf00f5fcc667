package app.onboarding.notifications

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings

/**
 * Backs the paper-free auto-enroll onboarding screen.
 */
class NotificationSetupViewModel(
    val accountsDataStore: AccountsDataStore,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    settings: Settings
) : NotificationViewModel<NotificationSetupViewModel>(settings)
