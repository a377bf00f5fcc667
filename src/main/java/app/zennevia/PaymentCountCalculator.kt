/*
 * Rounds amount over owner.paymentAmount up, so 250.0 over 100.0 gives 3.
 */
package app.zennevia

import kotlin.math.ceil

internal class PaymentCountCalculator(val owner: RemainderChecker) : (Double) -> Int {
    override fun invoke(amount: Double): Int =
        ceil(amount / owner.paymentAmount).toInt()
}
