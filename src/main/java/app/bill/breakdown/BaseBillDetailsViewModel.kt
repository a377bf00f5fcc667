package app.bill.breakdown

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.account.domain.TransactionDataStore
import app.account.domain.flatMapSingle
import app.analytics.combineResults
import app.analytics.combineResults3
import io.reactivex.rxkotlin.plusAssign
import app.base.ErrorType
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.ui.model.AccountStatus
import arrow.core.Either
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The My Bill tab's base: the selected account's bills (BillDetailsViewModel) with its
 * transactions, the account status rows built from them, and the history parameters handed to
 * [performAction] each time the bill selection is read.
 */
abstract class BaseBillDetailsViewModel<T : BaseBillDetailsViewModel<T>>(
    billSelectorDataStore: BillDataStore2,
    val transactionDataStore: TransactionDataStore,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : BillDetailsViewModel<T>(billSelectorDataStore, dateProvider, loadingSpinnerViewModel),
    AccountStatusListBuilder.Owner {

    /** Scheduled and extracted payments are the ones still to come off the balance. */
    override val transactionStates: Array<TransactionState> =
        arrayOf(TransactionState.SCHEDULED, TransactionState.EXTRACTED)

    /** The states BreakdownBuilder lists as scheduled payments. */
    val scheduledPaymentStates: List<TransactionState> get() = transactionStates.toList()

    /** Where the screen's results are observed. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /** The selected account's transactions, loaded again for each selected account. */
    val transactionFlow: Flowable<Either<DataError, List<Transaction>>> =
        billSelectorDataStore.accountDataStore.selectedAccountId(loadingSpinnerViewModel)
            .flatMapSingle { result ->
                result.flatMapSingle { accountId: String -> transactionDataStore.getTransactions(accountId) }
            }

    /** The selected account's status rows for the selected bill and its transactions. */
    fun accountStatus(): Flowable<Either<ErrorType, List<AccountStatus>>> =
        Flowable.combineLatest(
            accountFlow,
            billFlow,
            transactionFlow,
            Either.combineResults3(AccountStatusListBuilder(this))
        ).map(ResultStateMapper())

    /** A deferred single as a stream: the source is asked again by every subscriber. */
    fun <R> defer(source: () -> SingleSource<R>): Flowable<R> = Single.defer(source).toFlowable()

    /**
     * Reads the selected account and bill once and hands their history parameters on (the bill
     * period's tap), unlike subscribeBillSelection, which keeps handing on every later change.
     */
    fun requestBillHistory() {
        disposables += Flowable.combineLatest(
            accountFlow,
            billSelectorDataStore.selectedBillIndexStream,
            Either.combineResults(BillHistoryItemMapper)
        ).firstOrError()
            .map(ResultStateMapper<BillHistoryActivity.Parameters>())
            .subscribe({ performAction(it) }, {})
    }

    /** Receives the history parameters of the selected account and bill. */
    abstract fun performAction(parameters: Either<ErrorType, BillHistoryActivity.Parameters>)

    override fun renderState(parameters: Either<ErrorType, BillHistoryActivity.Parameters>) =
        performAction(parameters)
}
