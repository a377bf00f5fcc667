/*
 * Maps a payment method to cardType?.type, or null when it has no cardType;
 * DefaultPaymentMethodSelector groups methods by this key.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object PaymentMethodTypeMapper: (PaymentMethod) -> PaymentMethodType? {
    override fun invoke(it: PaymentMethod): PaymentMethodType? {
        return it.cardType?.type
    }
}
