/*
 * Sets up the contacts view model for bill-due notifications, passing dependencies and
 * NotificationType.BILL_DUE to BaseContactsViewModel and supplying its own NotificationState as
 * the channel config.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

class BillDueViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : BaseContactsViewModel(
    accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore,
    NotificationType.BILL_DUE, analyticsReporter
) {

    /**
     * Created once per view model, so every read of channelConfig returns the same instance and
     * its state persists between reads.
     */
    private val delegate = NotificationState()

    override val channelConfig: NotificationState
        get() = delegate

}
