/*
 * Handles the result of cancelling a one-off scheduled payment. On success it shows the banner and
 * refreshes bindingStore. For success and failure alike, it passes the result to resultSubject
 * with every DataError mapped to ErrorType.GeneralError.
 */
package app.paymenthistory.presentation

import app.base.ErrorType
import app.account.domain.DataError
import arrow.core.Either

class CancelResultHandler(
        private val viewModel: PaymentHistoryViewModel
) : Function1<p.b.a<DataError, Unit>, Unit> {
    override fun invoke(p1: p.b.a<DataError, Unit>) {
        when (p1) {
            is Either.Right -> {
                // Only success shows the banner, and it is shown before the refresh starts.
                viewModel.analyticsReporter.showBanner()
                viewModel.bindingStore.refresh()
            }
            is Either.Left -> Unit
        }
        viewModel
                .subjects
                .resultSubject
                .onNext(
                        p1.mapLeft(DefaultStateMapper)
                )
    }

    object DefaultStateMapper : (DataError) -> ErrorType {
        override fun invoke(p1: DataError) = ErrorType.GeneralError
    }
}
