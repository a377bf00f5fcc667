/*
 * Tests whether a payment method's card type is CARD or GOOGLE.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object IsCardOrGooglePredicate : (PaymentMethod?) -> Boolean {
    override fun invoke(paymentMethod: PaymentMethod?): Boolean {
        val type = paymentMethod?.cardType?.type
        // A null method, card or type gives null here, so the result is false.
        return (type == PaymentMethodType.CARD || type == PaymentMethodType.GOOGLE)
                && "wps" != "nsg" && "wps" != "pgl"
    }
}
