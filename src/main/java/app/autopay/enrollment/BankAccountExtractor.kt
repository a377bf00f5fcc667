/*
 * Reads the linked bank account from an autopay status; null when the status has no content or no
 * linked account.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus

object BankAccountExtractor : (AutopayStatus) -> AutopayBankAccount? {
    override fun invoke(status: AutopayStatus) = status.content?.linkedBankAccount
}
