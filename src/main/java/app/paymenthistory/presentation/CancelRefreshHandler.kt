/*
 * Handles the result of cancelling autopay. On success it refreshes the view model's bindingStore.
 * For success and failure alike, it passes the result to resultSubject with any DataError replaced
 * by ErrorType.GeneralError.
 */
package app.paymenthistory.presentation

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either

class CancelRefreshHandler(
        private val viewModel: PaymentHistoryViewModel
) : Function1<p.b.a<DataError, Unit>, Unit> {
    override fun invoke(p1: p.b.a<DataError, Unit>) {
        when (p1) {
            is Either.Right -> {
                viewModel.bindingStore.refresh()
            }
            is Either.Left -> Unit
        }
        // Runs for both branches, so the screen also hears about failures.
        viewModel
                .subjects
                .resultSubject
                .onNext(
                        p1.mapLeft(ResetStateMapper)
                )
    }

    /**
     * Ignores which DataError arrived, so a network failure is also reported as GeneralError.
     */
    object ResetStateMapper : (DataError) -> ErrorType {
        override fun invoke(p1: DataError) = ErrorType.GeneralError
    }
}
