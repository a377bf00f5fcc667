package app.zennevia

/** The installment amount the rest of the balance is divided by. */
internal class RemainderChecker(val paymentAmount: Double)
