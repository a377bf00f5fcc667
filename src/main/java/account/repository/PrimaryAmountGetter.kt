/*
 * Returns achLimit from the payment specifications unchanged.
 */
package account.repository

import com.solretia.weenergies.models.PaymentSpecifications

object PrimaryAmountGetter : (PaymentSpecifications) -> Double {
  override fun invoke(it: PaymentSpecifications) = it.achLimit
}
