/*
 * Backs the outage notification card with the selected account, its outage, the account
 * preferences and the push token. The outage and the preferences are held by bindingStore, and
 * each is built from the first emission of its source. The init subscription calls
 * bindingStore.refresh() on every selected account emission. relay.refreshSubject carries refresh
 * requests.
 */
package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.account.domain.flatMapSingle
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.Outage
import io.reactivex.Flowable
import arrow.core.Either as Result
import r.a.Rx.s
import r.a.Rx.u

class OutageNotificationViewModel(
    accountDataStore: AccountsDataStore,
    outageDataStore: BillingService,
    pushDataStore: PushDataStore,
) : BaseViewModel<OutageNotificationViewModel>() {

    val relay = ActionRelay()

    /** Loads the outage and the outage alert preference again (each time the card is resumed). */
    val resumeRelay = ResumeRelay(bindingStore)

    val selectedAccount: Flowable<Result<DataError, Account>> =
        accountDataStore.selectedAccount()

    val pushTokens: Flowable<Result<DataError, String>> =
        pushDataStore.getToken().u()

    /**
     * Only the first preference list is taken, through firstOrError.
     */
    val accountPreferences: Flowable<Result<DataError, List<AccountPreference>>> = bindingStore.load {
        accountDataStore.accountPreferences()
            .firstOrError()
    }

    val selectedOutage = bindingStore.load<Result<DataError, Outage>> {
        selectedAccount.s {
            it.flatMapSingle { account -> outageDataStore.getOutage(account) }
        }.firstOrError()
    }

    init {
        // Unlike ElectricEmergencyViewModel, a Left account here also triggers a refresh.
        disposables.add(selectedAccount.subscribe {
            bindingStore.refresh()
        })
    }

    open class ActionRelay : PublisherDeferrer<ActionRelay>() {
        val refreshSubject = LatestValueProcessor.create<Result<ErrorType, Unit>>()
    }
}
