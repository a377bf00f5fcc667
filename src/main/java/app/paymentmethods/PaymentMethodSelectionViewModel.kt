/*
 * Drives payment method selection through the PaymentMethodSelectionEvents streams. The
 * constructor picks the first event from the given id and type. selectCard pushes a picked card
 * id. handleClearPaymentResult asks the wallet repository to process EmptyWalletPayment, maps any
 * failure to an ErrorType with PaymentResultIdentityMapper, and forwards each result to
 * paymentSheetResults through PaymentSheetResultForwarder.
 */
package app.paymentmethods

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.account.domain.PaymentRepository
import app.settings.Settings
import app.common.LatestValueProcessor
import com.solretia.weenergies.models.EmptyWalletPayment
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.h

class PaymentMethodSelectionViewModel(
        paymentMethodId: String,
        private val paymentMethodType: PaymentMethodType2?,
        private val googleWalletDataStore: PaymentRepository,
        private val userSettings: Settings
) : BaseViewModel<PaymentMethodSelectionViewModel>() {
    /**
     * This must stay above the init block: Kotlin runs property initializers and init blocks in
     * source order, and init emits through events.
     */
    val events = PaymentMethodSelectionEvents()
    val loading = androidx.lifecycle.MutableLiveData<Boolean>()

    fun selectCard(cardId: String) { events.selectedCardResults.onNext(Either.Right(cardId)) }

    /** Asks the wallet for its payment sheet; the activity shows it (paymentSheetResults). */
    @Suppress("UNCHECKED_CAST")
    fun handleClearPaymentResult() {
        // The subscription goes into disposables so it is disposed together with the view model's
        // other subscriptions.
        disposables.add(googleWalletDataStore.processPayment(EmptyWalletPayment)
                .map(PaymentResultIdentityMapper)
                .subscribe { result -> PaymentSheetResultForwarder(this)(result as a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) })
    }

    init {
        // An empty id emits on createdResults. A non-empty id with a type emits that type on
        // typeResults. A non-empty id with a null type emits nothing.
        if (paymentMethodId.isEmpty()) events.createdResults.onNext(UiModelResults.unitResult)
        else if (paymentMethodType != null) events.typeResults.onNext(Either.Right(paymentMethodType))
    }

    /**
     * Groups the selection output streams, with one LatestValueProcessor for each kind of result,
     * each typed with ErrorType as its first parameter.
     */
    class PaymentMethodSelectionEvents : PublisherDeferrer<PaymentMethodSelectionEvents>() {
        val doneResults = LatestValueProcessor.create<a<ErrorType, Unit>>()
        val paymentSheetResults = LatestValueProcessor.create<a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>>()
        val typeResults = LatestValueProcessor.create<a<ErrorType, PaymentMethodType2>>()
        val createdResults = LatestValueProcessor.create<a<ErrorType, Unit>>()
        val selectedCardResults = LatestValueProcessor.create<a<ErrorType, String>>()

        /** The chooser's card pick, on the stream that opens the add-card screen. */
        val dismissSubject get() = doneResults
    }
}
