/*
 * Gives a status card and support-call requests from the selected account and its outage.
 * statusPublisher joins both streams with combineLatest. The outage is held by bindingStore, and
 * the init subscription calls bindingStore.refresh() on each Right account. ActionRelays carries
 * refresh and call requests.
 */
package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.chart.SupportPhoneNumber
import app.common.DateProvider
import app.common.LatestValueProcessor
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import app.ui.model.CardModel
import io.reactivex.Flowable
import arrow.core.Either as Result
import r.a.Rx.A
import r.a.Rx.s

class ElectricEmergencyViewModel(
    private val outageDataStore: BillingService,
    accountDataStore: AccountsDataStore,
    val dateProvider: DateProvider,
) : BaseViewModel<ElectricEmergencyViewModel>() {

    val selectedAccount: Flowable<Result<DataError, Account>> =
        accountDataStore.selectedAccount()

    /**
     * Built only from the first selectedAccount emission (firstOrError), whose result is chained
     * into getOutage by flatMapSingle.
     */
    val selectedOutage = bindingStore.load<Result<DataError, Outage>> {
        selectedAccount.s {
            it.flatMapSingle { account -> outageDataStore.getOutage(account) }
        }.firstOrError()
    }


    /**
     * Defaults to ELECTRIC_EMERGENCY; being a var, callers can change it.
     */
    var emergencyType: SupportPhoneNumber = SupportPhoneNumber.ELECTRIC_EMERGENCY

    val actions = ActionRelays()

    /** Refreshing loads the selected account's outage again (the status card asks on each resume). */
    val refreshHook: app.base.Refresher get() = refresher

    /**
     * The status card of the selected account's outage (OutageStatusMapper). A network failure is
     * NoInternetConnectionError, any other GeneralError.
     */
    fun statusPublisher(): Flowable<Result<ErrorType, CardModel>> =
        Flowable.combineLatest(selectedAccount, selectedOutage) { account, outage ->
            val error = (account as? Result.Left)?.a ?: (outage as? Result.Left)?.a
            // An account error wins over an outage error. For example, account Right with outage
            // Left(NetworkError) gives Left(NoInternetConnectionError), and both Right gives the
            // mapped card.
            if (account is Result.Right && outage is Result.Right) Result.Right(OutageStatusMapper(this).invoke(account.b, outage.b))
            else Result.Left(if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
        }

    init {
        // AlwaysFalseAccountFilter turns each Right into Right(false), so only the Left or Right
        // case matters: Right refreshes bindingStore and Left does nothing.
        disposables.add(selectedAccount
            .A(1L)
            .map { it.map(AlwaysFalseAccountFilter) }
            .subscribe {
                when (it) {
                    is Result.Right -> bindingStore.refresh()
                    is Result.Left -> {
                    }
                }
            })
    }

    /**
     * refreshRelay carries refresh requests; emergencyRelay, also exposed as requests, carries the
     * support number to call.
     */
    class ActionRelays : PublisherDeferrer<ActionRelays>() {
        val refreshRelay = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val emergencyRelay = LatestValueProcessor.create<Result<ErrorType, SupportPhoneNumber>>()

        /** A call to the card's support number, on emergencyRelay. */
        val requests get() = emergencyRelay
    }
}
