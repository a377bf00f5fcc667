/*
 * Pushes the amount to preselect into the view model's amountSubject whenever a payment amount
 * result arrives. A Left result pushes nothing.
 */
package app.autopay.enrollment

import app.makepayment.PaymentAmount
import app.makepayment.PaymentAmountType
import app.account.domain.DataError
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

class AmountSelectionHandler(private val viewModel: AutopayViewModel) : (p.b.a<DataError, PaymentAmount?>) -> Unit {
    override fun invoke(result: p.b.a<DataError, PaymentAmount?>) {
        when(result) {
            is Either.Right -> {
                // Only an OTHER_AMOUNT type keeps its own amount, so OTHER_AMOUNT with 42.5 emits
                // 42.5, while any other type or a null amount emits 0.0, each wrapped by
                // uiModelSuccess.
                result.i?.also { paymentAmount ->
                    val amount =
                        if (paymentAmount.type == PaymentAmountType.OTHER_AMOUNT)
                            paymentAmount.amount
                        else
                            0.0

                    viewModel.events.amountSubject.onNext(amount.uiModelSuccess)
                } ?: run {
                    viewModel.events.amountSubject.onNext(0.0.uiModelSuccess)
                }
            }
            is Either.Left -> {}
        }
    }
}
