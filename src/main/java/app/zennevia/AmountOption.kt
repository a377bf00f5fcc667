package app.zennevia

/** The number of installments, once the down payment and the installment amount both passed their checks. */
internal object AmountOption : (Int, Unit, Unit) -> Int {
    override fun invoke(count: Int, downPaymentValid: Unit, amountValid: Unit): Int = count
}
