package app.autopay.enrollment

import app.makepayment.PaymentAmount

/** The chosen amount as it is (AmountResultMapper only narrows its error). */
internal object ErrorDialogModel : (PaymentAmount?) -> PaymentAmount? {
    override fun invoke(amount: PaymentAmount?) = amount
}
