/*
 * Checks whether any transaction in a list is SCHEDULED or PENDING.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState

internal object HasScheduledOrPendingTransactions : (List<Transaction>) -> Boolean {

    override fun invoke(transactions: List<Transaction>): Boolean {
        if (transactions.isEmpty()) return false

        // Returns on the first match, so a list whose second entry is PENDING stops there; an
        // empty list is false.
        transactions.forEach { transaction ->
            if (transaction.transactionState == TransactionState.SCHEDULED || transaction.transactionState == TransactionState.PENDING) {
                return true
            }
        }

        return false
    }
}
