/*
 * Checks whether any transaction in a list is SCHEDULED; unlike the scheduled-or-pending check, a
 * list with only PENDING entries gives false.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState

private object HasScheduledTransactions : (List<Transaction>) -> Boolean {

    override fun invoke(transactions: List<Transaction>): Boolean {
        if (transactions.isEmpty()) return false

        // Stops at the first SCHEDULED entry found.
        transactions.forEach { transaction ->
            if (transaction.transactionState == TransactionState.SCHEDULED) {
                return true
            }
        }

        return false
    }
}
