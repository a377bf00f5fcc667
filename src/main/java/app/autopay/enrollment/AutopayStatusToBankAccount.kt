/*
 * Extracts the linked bank account from an autopay status, yielding null if the status or its
 * content is null.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus

private object AutopayStatusToBankAccount : (AutopayStatus?) -> AutopayBankAccount? {

    override fun invoke(status: AutopayStatus?): AutopayBankAccount? {
        return status?.content?.linkedBankAccount
    }
}
