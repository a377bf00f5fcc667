/*
 * Maps a string to a service.addPaymentMethod call on parent.outer.outer.outer, sending it as
 * amount together with the parent's accountId, category "11", and
 * parent.outer.outer.paymentMethodId as the reference.
 */
package account.repository

import io.reactivex.functions.Function

internal class PaymentRequestFunction(private val parent: PaymentStep) : Function<String, Any> {

    override fun apply(paymentMethod: String) = with(parent.outer.outer.outer) {
        service.addPaymentMethod(
            accountNumber = parent.accountId,
            paymentCategory = "11",
            amount = paymentMethod,
            referenceId = parent.outer.outer.paymentMethodId
        )
    }
}
