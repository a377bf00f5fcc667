/*
 * Combines the convenience fee flow with the payment method mapped by PaymentAmountResultOperator,
 * joined through p.b.a.combiner and methodSelectionPairFactory. It attaches amountDue to the first
 * combined value and passes the outcome to PaymentMethodSelected, keeping the disposable in
 * viewModel3.
 */
package app.makepayment

import app.analytics.addDisposable
import app.util.extensions.attachTo
import app.analytics.combiner
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

class PaymentSetupAction(private val activity: MakePaymentActivity) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel3) {
            // combineLatest emits only after both sources have emitted, and firstOrError keeps
            // just that first combination.
            val latestResult = Flowable.combineLatest(
                this.convenienceFeeFlow,
                this.paymentMethodProcessor.map(PaymentAmountResultOperator),
                p.b.a.combiner(
                    methodSelectionPairFactory
                )
            ).firstOrError()
            this.disposables.addDisposable(
                attachTo(
                    latestResult,
                    this.amountDue
                ).subscribeBy(
                    onSuccess = PaymentMethodSelected(this)
                )
            )
        }
    }
}
