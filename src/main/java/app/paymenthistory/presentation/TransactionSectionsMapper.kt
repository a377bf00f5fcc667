/*
 * Turns the loaded transactions and the restricted and autopay flags into the rows of the payment
 * history list. A Right input becomes up to three sections: scheduled (including extracted),
 * pending and processed. Each section is a header followed by its rows from buildItems. A Left
 * input becomes an error result. It also signals emptyStateSubject when the transaction list is
 * empty.
 */
package app.paymenthistory.presentation

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.ui.model.IdentifiedListItem
import app.ui.model.TransactionHistoryHeader
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class TransactionSectionsMapper(
        private val viewModel: PaymentHistoryViewModel
) :
        Function<
                p.b.a<DataError, Triple<List<Transaction>, Boolean, Boolean>>,
                p.b.a<ErrorType, List<IdentifiedListItem>>
                > {

    override fun apply(
            p1: p.b.a<DataError, Triple<List<Transaction>, Boolean, Boolean>>
    ): p.b.a<ErrorType, List<IdentifiedListItem>> = when (p1) {
        is Either.Right -> {
            // Unpacks the values as transactions, then isRestricted, then isAutopayEnabled, the
            // order in which buildItems takes them.
            val (transactions, isRestricted, isAutopayEnabled) = p1.i
            // An empty list still produces a Right with no rows, after the empty-state signal has
            // been sent.
            if (transactions.isEmpty()) {
                viewModel.subjects.emptyStateSubject.onNext(UiModelResults.unitResult)
            }

            ArrayList<IdentifiedListItem>().apply {
                // Each section filters the full list again. A transaction whose state is in none
                // of the three arrays appears in no section.
                val scheduledTransactions = viewModel.buildItems(
                        transactions,
                        arrayOf(
                                TransactionState.SCHEDULED,
                                TransactionState.EXTRACTED
                        ),
                        isRestricted,
                        isAutopayEnabled
                )
                val pendingTransactions = viewModel.buildItems(
                        transactions,
                        arrayOf(
                                TransactionState.PENDING
                        ),
                        isRestricted,
                        isAutopayEnabled
                )
                val processedTransactions = viewModel.buildItems(
                        transactions,
                        arrayOf(TransactionState.PROCESSED),
                        isRestricted,
                        isAutopayEnabled
                )
                // Sections are added in a fixed order and skipped when empty, so a header never
                // appears without rows. For example, two pending and one processed transaction
                // give a PENDING header, two rows, a PROCESSED header and one row.
                if (scheduledTransactions.isNotEmpty()) {
                    add(
                            TransactionHistoryHeader(
                                    "SCHEDULED",
                                    R.string.scheduled_payments_tag
                            )
                    )
                    addAll(scheduledTransactions)
                }
                if (pendingTransactions.isNotEmpty()) {
                    add(
                            TransactionHistoryHeader(
                                    "PENDING",
                                    R.string.pending_payments_tag
                            )
                    )
                    addAll(pendingTransactions)
                }
                if (processedTransactions.isNotEmpty()) {
                    add(
                            TransactionHistoryHeader(
                                    "PROCESSED",
                                    R.string.processed_payments_tag
                            )
                    )
                    addAll(processedTransactions)
                }
            }.let { Either.Right(it) }
        }
        is Either.Left -> {
            // Only DataError.NetworkError becomes NoInternetConnectionError; every other error is
            // reported as GeneralError.
            UiModelResults
                    .toErrorResult(
                            when (p1.i) {
                                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                                else -> ErrorType.GeneralError
                            }
                    )
        }
    }
}
