/*
 * Snapshots every input of the payment-amount screen once and turns it into a
 * LaunchPaymentAmountUiModel result. Seven streams are combined, two of them nested combinations,
 * and PaymentStateBuilder builds the model; the first combination passes through
 * observeOnMainLoading with loading, and PaymentResultConsumer forwards it.
 */
package app.makepayment

import app.analytics.addDisposable
import app.util.observeOnMainLoading
import app.analytics.resultBiFunction
import app.analytics.resultFunction7
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import io.reactivex.Flowable
import r.a.Rx.u
import r.a.Rx.v

class SubmitPaymentLambda(private val activity: MakePaymentActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            // Nothing is emitted until every source, including both nested ones, has emitted once.
            // Source order must match PaymentStateBuilder's parameters: amount due, method,
            // amount, minimum, minimum date, the Boolean from ArrangementDialogCombiner, then the
            // down-payment amount and date pair from amountDueDatePairFactory.
            disposables.addDisposable(
                    Flowable.combineLatest(
                            amountDue,
                            paymentMethod,
                            paymentAmount,
                            minimumAmountDue,
                            minimumAmountDueDate,
                            Flowable.combineLatest(
                                    paymentArrangement,
                                    repository.dialogFlags().u(),
                                    p.b.a.resultBiFunction(ArrangementDialogCombiner)
                            ),
                            Flowable.combineLatest(
                                    paymentArrangementDetails.v(DownPaymentAmountMapper),
                                    paymentArrangementDetails.v(DownPaymentDateMapper),
                                    p.b.a.resultBiFunction(amountDueDatePairFactory)
                            ),
                            p.b.a.resultFunction7(PaymentStateBuilder)
                    )
                            .firstElement()
                            .observeOnMainLoading(loading)
                            .subscribe(PaymentResultConsumer(this))
            )

        }
    }
}
