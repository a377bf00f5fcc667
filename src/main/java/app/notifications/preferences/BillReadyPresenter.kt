/*
 * Configures the shared contact-preference view model for bill-ready notifications by passing that
 * notification type to BaseContactsViewModel, adding no behaviour of its own.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

class BillReadyPresenter(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : BaseContactsViewModel(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.BILL_READY,
    analyticsReporter
) {
    /**
     * Each presenter creates its own NotificationState, so its processors are not shared with
     * other presenters.
     */
    override val channelConfig = NotificationState()
}
