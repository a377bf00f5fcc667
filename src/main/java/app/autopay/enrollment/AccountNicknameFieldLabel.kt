/*
 * Picks the title as resource text: the update title when a bank account already exists, otherwise
 * the choose title.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.AutopayBankAccount
import com.wecenergygroup.wps.R

internal object AccountNicknameFieldLabel : (AutopayBankAccount?) -> ResourceText {
    override fun invoke(bankAccount: AutopayBankAccount?) =
        ResourceText(if (bankAccount != null) R.string.automatic_payment_update_title else R.string.automatic_payment_choose_title)
}
