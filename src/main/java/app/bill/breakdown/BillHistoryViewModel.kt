/*
 * View model for bill history. It wraps the account and payment-options data-store queries in
 * defer and routes UI requests through the processors held in ActionSubjects. On construction it
 * sets the loading spinner's cached state. It also subscribes to the selected account and pushes a
 * unit result into selectionRequests for each successful selection. The helper classes in this
 * package reach accountsDataStore and paymentOptionsDataStore through their owner chains, so those
 * properties must stay reachable from them.
 */
package app.bill.breakdown

import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.wecenergygroup.wps.R
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.EnergyServices
import app.account.domain.PaymentArrangementService
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.TransactionDataStore
import app.analytics.forwarding.MainView
import app.bill.breakdown.BaseBillDetailsViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.common.DateProvider
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import app.ui.model.BillTooltipInfo
import app.chart.SupportPhoneNumber
import arrow.core.Either
import p.b.d
import io.reactivex.rxkotlin.plusAssign
import app.base.PublisherDeferrer

class BillHistoryViewModel(
        billSelectorDataStore: EnergyServices,
        transactionDataStore: TransactionDataStore,
        dateProvider: DateProvider,
        loadingSpinnerViewModel: LoadingSpinnerViewModel,
        val accountsDataStore: AccountsDataStore,
        val paymentOptionsDataStore: PaymentOptionsDataStore,
        paymentArrangementDataStore: PaymentArrangementService,
        val userSettings: Settings,
        val analyticsReporter: MainView
) : BaseBillDetailsViewModel<BillHistoryViewModel>(billSelectorDataStore, transactionDataStore, dateProvider, loadingSpinnerViewModel) {

    /**
     * Both performAction and the account subscription in init publish into this one instance.
     */
    val subjects = ActionSubjects()

    /**
     * Reads only the first selected-account-id emission, so an empty stream makes it fail with
     * NoSuchElementException. The id result is then passed through d with a SelectedAccountCheck
     * bound to this view model.
     */
    val accountSelection = defer {
        accountsDataStore.selectedAccountId()
                .firstOrError()
                .map { it.d(SelectedAccountCheck(this)) }
    }

    /**
     * Like accountSelection, this takes only the first closed-or-disconnected flag for the
     * selected account.
     */
    val restrictedSelection = defer {
        accountsDataStore.isSelectedAccountClosedOrDisconnected()
                .firstOrError()
    }

    val paymentOptions = defer {
        paymentOptionsDataStore.paymentOptionsAvailable()
    }

    val paymentOptionsFallback = defer {
        paymentOptionsDataStore.fallbackPaymentOptionsAvailable()
    }

    val zenneVia = defer {
        paymentArrangementDataStore.isArrangementAllowed()
    }

    init {
        // The cached state is assigned before the subscription below is made.
        loadingSpinnerViewModel.cachedState = R.string.bottom_nav_mybill
        // The subscription is kept in disposables together with the view model's other
        // subscriptions.
        disposables += billSelectorDataStore.accountDataStore
                .selectedAccount()
                .subscribe { result ->
                    // Only a successfully selected account triggers a selection update.
                    when (result) {
                        is Either.Right -> subjects.selectionRequests.onNext(UiModelResults.unitResult)
                        is Either.Left -> Unit
                    }
                    // This runs for every result after the selection update. A failed selection,
                    // which emits nothing above, therefore reaches only AccountSelectionHandler.
                    result.d(AccountSelectionHandler(this))
                }
    }

    /**
     * Forwards every parameters result, success or error, unchanged into historyRequests.
     */
    override fun performAction(parameters: p.b.a<ErrorType, BillHistoryActivity.Parameters>) {
        subjects.historyRequests.onNext(parameters)
    }

    /**
     * Holds eleven processors, one per kind of UI request, each typed as a result over ErrorType.
     * errorRequests carries an MpoError, statusRequests a SupportPhoneNumber and autopayRequests a
     * BillTooltipInfo.
     */
    class ActionSubjects : PublisherDeferrer<ActionSubjects>() {
        val historyRequests = LatestValueProcessor.create<p.b.a<ErrorType, BillHistoryActivity.Parameters>>()
        val accountIdRequests = LatestValueProcessor.create<p.b.a<ErrorType, String>>()

        val reloadRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val textRequests = LatestValueProcessor.create<p.b.a<ErrorType, String>>()
        val closeRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val selectionRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val errorRequests = LatestValueProcessor.create<p.b.a<ErrorType, MpoError>>()
        val statusRequests = LatestValueProcessor.create<p.b.a<ErrorType, SupportPhoneNumber>>()
        val autopayRequests = LatestValueProcessor.create<p.b.a<ErrorType, BillTooltipInfo>>()
        val payRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val dismissRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
