/*
 * Holds a function and its input as a Callable, so the SingleSource is built only when call runs,
 * not at construction.
 */
package app.common

import io.reactivex.SingleSource
import java.util.concurrent.Callable
import app.makepayment.PaymentAmountType

class DeferredInvoke<V, T>(
	amountOption: PaymentAmountType,
	private val function: (V) -> SingleSource<T>,
	private val input: V
) : Callable<SingleSource<T>> {
	override fun call(): SingleSource<T> = function(input)
}
