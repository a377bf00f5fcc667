/*
 * Holds the state of the payment history screen for one account. Transactions load through
 * bindingStore. latestCancelTransaction pairs them with the selected payment id to find the row
 * the user wants to cancel, and the cancel handlers read that flow and the stores held here.
 * buildItems turns transactions into list rows, and Subjects groups the processors through which
 * consumers and handlers signal the screen.
 */
package app.paymenthistory.presentation

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.TransactionDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.DateFormatter2
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.datastore.fetchTransactions
import app.ui.model.TransactionHistoryTransaction
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor

class PaymentHistoryViewModel(
        val accountId: String,
        val transactionStore: TransactionDataStore,
        val analyticsReporter: MainView,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel,
        val accountsStore: AccountsDataStore,
        val paymentOptionsStore: PaymentOptionsDataStore
) : BaseViewModel<PaymentHistoryViewModel>() {

    /**
     * Created once per view model, so every consumer and handler pushes into the same processors.
     */
    val subjects = Subjects()

    /**
     * Loads this account's transactions through bindingStore, the same store the cancel handlers
     * refresh after a successful cancel.
     */
    val transactionsFlow = bindingStore.load {
        transactionStore.fetchTransactions(accountId)
    }

    /**
     * Created without a starting value, so it emits nothing until the first id arrives, and
     * latestCancelTransaction waits for a selection before emitting.
     */
    val selectedIdSubject = BehaviorProcessor.create<p.b.a<DataError, String>>()

    /** [selectedIdSubject] under the name the payment history screen uses. */
    val selectedPaymentId get() = selectedIdSubject
    /**
     * Emits again whenever either the transaction list or the selected id changes. Transactions
     * are matched on scheduledPaymentIdOrDefault, and the first match in list order wins.
     */
    val latestCancelTransaction: Flowable<p.b.a<DataError, Transaction>> =
            Flowable
                    .combineLatest(
                            transactionsFlow,
                            selectedIdSubject,
                            CollectionUtils.combineResults(p.b.a) { transactions: List<Transaction>, selectedId: String ->
                                transactions.find {
                                    it.scheduledPaymentIdOrDefault == selectedId
                                }
                            }
                    )
                    .map(ResultUnwrapMapper)

    // A transaction that is no longer in the list becomes DataError.NoResult.
    private object ResultUnwrapMapper : Function<p.b.a<DataError, Transaction?>, p.b.a<DataError, Transaction>> {
        override fun apply(
                t: p.b.a<DataError, Transaction?>
        ) = CollectionUtils.orErrorIfNull(t, DataError.NoResult)
    }

    /**
     * Filters by state, sorts, then maps each transaction to a row. For example, states [PENDING]
     * keep only pending transactions, which come out newest first as rows built with the given
     * restriction and autopay flags.
     */
    fun buildItems(
            transactions: List<Transaction>,
            transactionStates: Array<TransactionState>,
            isRestricted: Boolean,
            isAutopayEnabled: Boolean
    ) =
            transactions
                    .asSequence()
                    .filter(TransactionStateFilter(transactionStates))
                    .sortedWith(TransactionDateComparator())
                    .map(TransactionToItemMapper(isRestricted, isAutopayEnabled))
                    .toList()

    /**
     * Every processor carries a unit-or-ErrorType result. The consumers, handlers and
     * TransactionSectionsMapper push into them by name.
     */
    class Subjects : PublisherDeferrer<Subjects>() {
        val statusSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val toggleSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val emptyStateSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val refreshSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val resultSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        /** A row's cancel button: opens the cancel sheet ([statusSubject]). */
        val actionRequests get() = statusSubject

        /** Up: closes the screen ([emptyStateSubject]). */
        val navigateUpRequests get() = emptyStateSubject
    }

    private class TransactionStateFilter(
            private val transactionStates: Array<TransactionState>
    ) : (Transaction) -> Boolean {
        /**
         * A transaction whose state is not in the array is dropped, so an empty array drops them
         * all.
         */
        override fun invoke(t: Transaction) = transactionStates.contains(t.transactionState)
    }

    // Newest first.
    private class TransactionDateComparator : Comparator<Transaction> {
        /**
         * Passes o2 before o1 to reverse the natural date order.
         */
        override fun compare(o1: Transaction, o2: Transaction) = compareValues(o2.date, o1.date)
    }

    private class TransactionToItemMapper(
            private val isRestricted: Boolean,
            private val isAutopayEnabled: Boolean
    ) : (Transaction) -> TransactionHistoryTransaction {
        override fun invoke(p1: Transaction): TransactionHistoryTransaction {
            // Amounts at or below zero are titled as payments and positive ones as returned
            // payments. For example, -50 gives bill_detail_payment and 25 gives
            // bill_detail_returned_payment.
            val title = if (p1.amount <= 0) ResourceText(R.string.bill_detail_payment)
            else ResourceText(R.string.bill_detail_returned_payment)

            // The row id is scheduledPaymentIdOrDefault, the same key latestCancelTransaction
            // matches on. When a subtype is present, the type wraps the title and subtype in
            // bill_history_past; otherwise it is the bare title.
            return TransactionHistoryTransaction(
                    id = p1.scheduledPaymentIdOrDefault,
                    formattedDate = DateFormatter2.format(p1.date),
                    amount = CollectionUtils.toAmountText(p1.amount),
                    isAutoPayEnabled = p1.isAutomaticPayment,
                    isCancellable =
                    p1.transactionState == TransactionState.SCHEDULED &&
                            if (p1.transactionSubType == "Automatic Payment") {
                                // A row can be cancelled only in the SCHEDULED state. An
                                // "Automatic Payment" subtype also needs an unrestricted account
                                // with autopay enabled.
                                !isRestricted && isAutopayEnabled
                            } else {
                                // Other subtypes only need a non-empty scheduledPaymentId.
                                // hasTransactionId below is stricter about blanks: an id of a
                                // single space makes the row cancellable, but it has no
                                // transaction id.
                                !p1.scheduledPaymentId.isNullOrEmpty()
                            },
                    hasTransactionId = p1.scheduledPaymentId?.isNotBlank() == true,
                    type = if (p1.transactionSubType != null)
                        ResourceText(R.string.bill_history_past, title, p1.transactionSubType)
                    else
                        title
            )
        }
    }
}
