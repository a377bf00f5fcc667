/*
 * Gives the bank account nickname as display text through toText, or ResourceText.EMPTY when the
 * pair, its bank account or the nickname is null.
 */
package app.autopay.enrollment

import app.common.toText
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount

object BankNameMapper : (Pair<Account, AutopayBankAccount?>?) -> ResourceText {
    override fun invoke(data: Pair<Account, AutopayBankAccount?>?) = data?.second?.accountNickname
        ?.toText()
        ?: ResourceText.EMPTY
}
