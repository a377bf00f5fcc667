/*
 * Sets up the shared day-based notification view model for bill-due-date-approaching alerts by
 * passing every dependency straight through to NotificationDaysViewModel, with
 * NotificationType.BILL_DUE_DATE_APPROACHING and the fixed value 5.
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
class BillDueDateViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : NotificationDaysViewModel(
    accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore,
    NotificationType.BILL_DUE_DATE_APPROACHING,
    analyticsReporter,
    5
)
