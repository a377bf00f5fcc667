package app.makepayment

import app.base.ErrorType
import app.base.submitResult
import io.reactivex.functions.Consumer

class PaymentResultConsumer(private val presenter: MakePaymentViewModel) : Consumer<p.b.a<ErrorType, LaunchPaymentAmountUiModel>> {
    override fun accept(p1: p.b.a<ErrorType, LaunchPaymentAmountUiModel>) {
        // Every result, in either case, goes to errorEvents through submitResult.
        presenter.subjects.errorEvents.submitResult(p1)
    }
}
