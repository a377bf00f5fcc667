/*
 * Returns the payment method unchanged, for use where a mapping function is required.
 */
package account.repository

import com.solretia.weenergies.models.PaymentMethod

object PaymentMethodIdentity : (PaymentMethod) -> PaymentMethod by { it }
