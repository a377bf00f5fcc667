package app.makepayment

class OtherAmountCalculator(private val owner: PaymentAmountViewModel, private val otherAmountString: String) : Function2<PaymentAmountType, Double, Triple<Float, PaymentAmountType, Double>> {
    /**
     * Non-digits are dropped, so "$12.34" gives 1234 cents, which is 12.34. An empty string, or
     * one with no digits, gives 0.
     */
    override fun invoke(p1: PaymentAmountType, p2: Double): Triple<Float, PaymentAmountType, Double> {
        // The entered digits are read as cents
        val otherAmount = otherAmountString.filter(Char::isDigit).toFloatOrNull()?.let { it / 100 } ?: 0f
        return Triple(when (p1) {
            PaymentAmountType.AMOUNT_DUE -> owner.amountDue
            PaymentAmountType.MIN_AMOUNT_DUE -> owner.minimumAmountDue.toFloat()
            PaymentAmountType.DOWN_PAYMENT -> owner.downPayment.toFloat()
            PaymentAmountType.OTHER_AMOUNT -> otherAmount
        }, p1, p2)
    }
}
