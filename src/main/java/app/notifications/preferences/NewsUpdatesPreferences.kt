/*
 * Sets up a contact preferences view model fixed to the news updates notification type. It
 * forwards every dependency unchanged to BaseContactsViewModel and supplies only the type and its
 * own channel configuration.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.PushDataStore
import app.account.domain.ContactMethodsDataStore
import app.analytics.forwarding.AnalyticsReporter
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import com.solretia.weenergies.models.NotificationType

class NewsUpdatesPreferences(accountsDataStore: AccountsDataStore,
                             loadingSpinnerViewModel: LoadingSpinnerViewModel,
                             contactsDataStore: ContactMethodsDataStore,
                             userSettings: Settings,
                             pushDataStore: PushDataStore,
                             analyticsReporter: AnalyticsReporter)
    : BaseContactsViewModel(accountsDataStore,
        loadingSpinnerViewModel,
        contactsDataStore,
        userSettings,
        pushDataStore,
        NotificationType.NEWS_UPDATES,
        analyticsReporter) {

    /**
     * Each instance builds a fresh ContactStateWrapper, so its subjects are not shared with any
     * other view model instance.
     */
    override val channelConfig = ContactStateWrapper()

}
