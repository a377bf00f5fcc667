/*
 * Returns cardLimit from the payment specifications unchanged.
 */
package account.repository

import com.solretia.weenergies.models.PaymentSpecifications

object SecondaryAmountGetter : (PaymentSpecifications) -> Double {
  override fun invoke(it: PaymentSpecifications) = it.cardLimit
}
