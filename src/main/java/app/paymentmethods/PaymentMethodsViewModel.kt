/*
 * Holds the state of payment method entry. It has the data store used for saving, the loading
 * spinner model, three input states held in BehaviorProcessors, and two event streams grouped in
 * PaymentMethodsEvents.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import io.reactivex.processors.BehaviorProcessor
import p.b.a
import arrow.core.Either

class PaymentMethodsViewModel(
        paymentMethodsDataStore: PaymentMethodService,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaymentMethodsViewModel>() {
    /**
     * Exposed publicly; CardSaveMapper calls addCreditCard on a dataStore reached through its
     * source's viewModel.
     */
    val dataStore: PaymentMethodService = paymentMethodsDataStore
    /**
     * A BehaviorProcessor keeps its latest value and replays it to new subscribers. Zip code and
     * name therefore start as Right("") before any input.
     */
    val zipCodeState = BehaviorProcessor.createDefault<a<DataError, String>>(Either.Right(""))
    val nameState = BehaviorProcessor.createDefault<a<DataError, String>>(Either.Right(""))
    /**
     * This starts as Right(false), so the card counts as invalid until a validity value is pushed.
     */
    val cardValidState = BehaviorProcessor.createDefault<a<DataError, Boolean>>(Either.Right(false))
    val events = PaymentMethodsEvents()

    class PaymentMethodsEvents : PublisherDeferrer<PaymentMethodsEvents>() {
        val stringResults = LatestValueProcessor.create<a<ErrorType, String>>()
        val voidResults = LatestValueProcessor.create<a<ErrorType, Unit>>()
    }
}
