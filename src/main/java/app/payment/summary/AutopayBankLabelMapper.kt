/*
 * Builds the autopay bank label from the linked bank account's type and last four digits. It
 * returns ResourceText.EMPTY when the status has no content or no linked account.
 */
package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.CardType
import com.wecenergygroup.wps.R

object AutopayBankLabelMapper : (AutopayStatus) -> ResourceText {
    override fun invoke(status: AutopayStatus): ResourceText {
        val bankLabel = status.content?.linkedBankAccount?.run {
            // Any account type other than BANK_CHECKING gets the savings label.
            if (accountType == CardType.BANK_CHECKING) {
                ResourceText(R.string.automatic_payment_bank_account_checking, accountLastFour)
            } else {
                ResourceText(R.string.automatic_payment_bank_account_savings, accountLastFour)
            }
        }
        return bankLabel ?: ResourceText.EMPTY
    }
}
