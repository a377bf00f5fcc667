/*
 * Card counterpart of the bank account deletion view model: it runs a service request for cardId
 * under the loading spinner and emits one result per call on the state's messageEvents subject.
 * Success emits Right with paymentMethodId; a network failure emits NoInternetConnectionError, and
 * any other failure falls back to GeneralError rather than a card-specific dialog.
 */
package app.paymentmethods.delete

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.analytics.loadingSpinner
import io.reactivex.rxkotlin.plusAssign
import app.base.ErrorType
import app.base.UiModelResults
import app.common.LoadingSpinnerViewModel
import io.reactivex.rxkotlin.subscribeBy
import p.b.a
import arrow.core.Either
import p.b.i

class DeleteCardViewModel(
    private val cardId: String,
    private val paymentMethodsDataStore: PaymentMethodService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : DeletePaymentMethodViewModel<DeleteCardViewModel, DeleteCardViewModel.DeleteCardState>(
    cardId,
    paymentMethodsDataStore,
    loadingSpinnerViewModel
) {

    /**
     * A single instance shared with the base class through the events getter, so both read the
     * same messageEvents.
     */
    val state = DeleteCardState()

    override val events: DeletePaymentMethodViewModel.DeletePaymentMethodEvents<DeleteCardState> get() = state

    override fun deletePaymentMethod() {
        // Adding to the inherited disposables ties this subscription to that collection's
        // lifetime.
        disposables +=
            paymentMethodsDataStore
                .setDefaultPaymentMethod(cardId)
                .loadingSpinner(loadingSpinnerViewModel)
                .subscribeBy {
                    state.messageEvents.onNext(
                        when (it) {
                            is Either.Right -> Either.Right(paymentMethodId)
                            is Either.Left -> UiModelResults.toErrorResult(
                                when (it.i) {
                                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                                    else -> ErrorType.GeneralError
                                }
                            )
                        }
                    )
                }
    }

    class DeleteCardState : DeletePaymentMethodViewModel.DeletePaymentMethodEvents<DeleteCardState>()
}
