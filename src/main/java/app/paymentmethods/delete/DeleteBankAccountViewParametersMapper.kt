/*
 * Turns a PaymentMethod into the bank account delete screen's parameters: the account number is
 * formatted from lastFour through a string resource, and a null bank name becomes empty text that
 * is marked hidden.
 */
package app.paymentmethods.delete

import app.common.ResourceText
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R

object DeleteBankAccountViewParametersMapper : (PaymentMethod) -> DeleteBankAccountViewParameters {
    override fun invoke(paymentMethod: PaymentMethod): DeleteBankAccountViewParameters =
        DeleteBankAccountViewParameters(
            accountNumber = ResourceText(R.string.bank_detail_format_number, paymentMethod.lastFour),
            bankName = paymentMethod.bankName.orEmpty(),
            bankNameVisible = paymentMethod.bankName != null
        )
}
