/*
 * When invoked, requests the payment method for the view model's paymentMethodId, wraps the
 * request with withLoadingSpinner on loadingSpinnerViewModel, maps the value through unwrap and
 * hands it to PaymentMethodTypeHandler built on the same view model.
 */
package app.makepayment

import app.analytics.addTo
import app.analytics.withLoadingSpinner
import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity
import io.reactivex.rxkotlin.subscribeBy

class PaymentMethodsObserverSetup(private val activity: SetPaymentAmountActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            addTo(
                disposables,
                paymentMethodsDataStore.getPaymentMethod(paymentMethodId)
                    .withLoadingSpinner(loadingSpinnerViewModel)
                    .map(::unwrap)
                    .subscribeBy(onSuccess = PaymentMethodTypeHandler(this))
            )
        }
    }
}
