/*
 * Takes the first payment method emitted by viewModel3, maps it through PaymentMethodTypeMapper2
 * and hands the result to PaymentMethodSelectionHandler2. The subscription is added to the view
 * model's disposables.
 */
package app.makepayment

import app.analytics.addDisposable
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import io.reactivex.rxkotlin.subscribeBy

class PaymentMethodLoadAction(private val activity: MakePaymentActivity) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel3) {
            this.disposables.addDisposable(
                this.paymentMethodProcessor
                    .map(PaymentMethodTypeMapper2)
                    .firstOrError()
                    .subscribeBy(onSuccess = PaymentMethodSelectionHandler2(this))
            )
        }
    }
}
