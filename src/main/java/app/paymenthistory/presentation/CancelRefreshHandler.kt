package app.paymenthistory.presentation

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults

class CancelRefreshHandler(
        private val viewModel: PaymentHistoryViewModel
) : Function1<p.b.a<DataError, Unit>, Unit> {
    override fun invoke(p1: p.b.a<DataError, Unit>) {
        // Unlike CancelResultHandler, this shows no banner. It refreshes, then always notifies
        // resultSubject.
        when (p1) {
            is p.b.a.c -> {
                viewModel.bindingStore.refresh()
            }
            is p.b.a.b -> Unit
        }
        viewModel
                .subjects
                .resultSubject
                .onNext(
                        UiModelResults.mapError(p1, ResetStateMapper)
                )
    }

    /**
     * Maps every DataError to GeneralError, the same as DefaultStateMapper.
     */
    object ResetStateMapper : (DataError) -> ErrorType {
        override fun invoke(p1: DataError) = ErrorType.GeneralError
    }
}
