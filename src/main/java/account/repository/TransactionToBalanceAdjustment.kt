/*
 * Converts a transaction into a dated balance adjustment, or returns null when its state gives no
 * adjustment type.
 */
package account.repository

import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.TransactionIpModel

object TransactionToBalanceAdjustment : (TransactionIpModel) -> BalanceAdjustment? {
    override fun invoke(it: TransactionIpModel): BalanceAdjustment? {
        val amount = it.amount.toDouble()
        // A transaction without a state yields null, as do states whose ordinal is not listed
        // below; inserting a TransactionState constant shifts the ordinals after it and changes
        // the chosen type.
        val state = it.transactionState ?: return null
        // Chosen by the declaration order of TransactionState
        val type = when (state.ordinal) {
            0, 4 -> BalanceAdjustmentType.ScheduledPayment
            1 -> BalanceAdjustmentType.PendingPayment
            2 -> BalanceAdjustmentType.ProcessedPayment
            else -> return null
        }
        // Only the local date of the transaction date is kept.
        return BalanceAdjustment(type, amount, it.transactionDate.toLocalDate())
    }
}
