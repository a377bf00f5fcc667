/*
 * Reads the current bill due date and the selected payment date once, combines them with
 * PaymentDateCombiner, and hands the result to PaymentDateResultConsumer.
 */
package app.makepayment

import app.analytics.addDisposable
import app.analytics.resultBiFunction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import io.reactivex.Flowable

class SubmitPaymentDateAction(private val activity: MakePaymentActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            // firstElement takes only the first combination and cancels, so each call yields at
            // most one result; the subscription is held in disposables.
            disposables.addDisposable(
                    Flowable.combineLatest(
                            currentBillDueDate,
                            selectedPaymentDate,
                            p.b.a.resultBiFunction(PaymentDateCombiner)
                    )
                            .firstElement()
                            .subscribe(PaymentDateResultConsumer(this))
            )
        }
    }
}
