/*
 * Formats the linked bank account's number for display as resource text, keeping only its last
 * four characters.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.wecenergygroup.wps.R

object AccountMaskMapper : (Pair<Account, AutopayBankAccount?>?) -> ResourceText {
    /**
     * A null pair or a null bank account gives ResourceText.EMPTY; takeLast(4) returns the whole
     * number when it is shorter than four characters.
     */
    override fun invoke(data: Pair<Account, AutopayBankAccount?>?) = data?.second?.let {
        ResourceText(
            R.string.bank_detail_format_number,
            it.accountNumber.takeLast(4)
        )
    } ?: ResourceText.EMPTY
}
