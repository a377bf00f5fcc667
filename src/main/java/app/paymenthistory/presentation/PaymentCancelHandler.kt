/*
 * Acts on the user's answer to a cancel prompt for one transaction, which arrives wrapped in a
 * result from latestCancelTransaction. A Left result, such as DataError.NoResult for a transaction
 * no longer in the list, does nothing. A confirmed autopay transaction cancels autopay for the
 * whole account, and a confirmed one-off payment cancels that scheduled payment. Both calls run
 * under the loading spinner and report back through CancelRefreshHandler or CancelResultHandler. A
 * declined autopay answer only calls hideMenu.
 */
package app.paymenthistory.presentation

import app.account.domain.DataError
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.Transaction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i
import app.analytics.withLoadingSpinner

class PaymentCancelHandler(
        private val viewModel: PaymentHistoryViewModel,
        private val confirmed: Boolean
) : Function1<p.b.a<DataError, Transaction>, Unit> {
    override fun invoke(p1: p.b.a<DataError, Transaction>) {
        when (p1) {
            is Either.Right -> {
                val transaction = p1.i
                // Four cases are chosen by the autopay flag and the answer. A declined one-off
                // payment falls to else and does nothing.
                when {
                    transaction.isAutomaticPayment && confirmed -> {
                        viewModel.analyticsReporter.hideKeyboard()
                        // The spinner wraps the cancelAutopay call for accountId, and the
                        // subscription is kept in the view model's disposables.
                        viewModel.disposables += CollectionUtils
                                .withLoadingSpinner(
                                        viewModel.paymentOptionsStore.cancelAutopay(viewModel.accountId),
                                        viewModel.loadingSpinnerViewModel
                                )
                                .subscribeBy(
                                        onSuccess = CancelRefreshHandler(viewModel)
                                )
                    }

                    !transaction.isAutomaticPayment && confirmed -> {
                        // Cancels by scheduledPaymentIdOrDefault, the same key
                        // latestCancelTransaction used to match this transaction to the selected
                        // id.
                        viewModel.disposables += CollectionUtils
                                .withLoadingSpinner(
                                        viewModel
                                                .transactionStore
                                                .cancelTransaction(
                                                        viewModel.accountId,
                                                        transaction
                                                                .scheduledPaymentIdOrDefault
                                                ),
                                        viewModel.loadingSpinnerViewModel
                                )
                                .subscribeBy(
                                        onSuccess = CancelResultHandler(viewModel)
                                )
                    }
                    transaction.isAutomaticPayment && !confirmed -> {
                        viewModel
                                .analyticsReporter
                                .hideMenu()
                    }
                    else -> Unit
                }
            }

            is Either.Left -> Unit
        }
    }
}
