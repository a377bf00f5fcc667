/*
 * Maps a payment method to its card type's type, giving null when the method or card type is null.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object CardTypeMapper : Function1<PaymentMethod?, PaymentMethodType?> {
    override fun invoke(paymentMethod: PaymentMethod?): PaymentMethodType? {
        return paymentMethod?.cardType?.type
    }
}
