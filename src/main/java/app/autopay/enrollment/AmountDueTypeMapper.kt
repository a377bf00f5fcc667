/*
 * Gives a payment amount's type, falling back to AMOUNT_DUE when the amount or its type is null.
 */
package app.autopay.enrollment

import app.makepayment.PaymentAmount
import app.makepayment.PaymentAmountType

private object AmountDueTypeMapper : (PaymentAmount?) -> PaymentAmountType {

    override fun invoke(paymentAmount: PaymentAmount?): PaymentAmountType {
        return paymentAmount?.type ?: PaymentAmountType.AMOUNT_DUE
    }
}
