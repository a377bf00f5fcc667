/*
 * Forwards each combined payment-state result unchanged to errorEvents.submitResult;
 * SubmitPaymentLambda subscribes it to its one-shot pipeline.
 */
package app.makepayment

import app.account.domain.DataError
import app.base.submitResult
import io.reactivex.functions.Consumer

class PaymentResultConsumer(private val presenter: MakePaymentViewModel) : Consumer<p.b.a<DataError, LaunchPaymentAmountUiModel>> {
    override fun accept(p1: p.b.a<DataError, LaunchPaymentAmountUiModel>) {
        presenter.subjects.errorEvents.submitResult(p1)
    }
}
