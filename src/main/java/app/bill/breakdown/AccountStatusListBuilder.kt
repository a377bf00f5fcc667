/*
 * Builds the ordered status messages for an account's bill, and returns an empty list for any bill
 * whose index is not 0. Transactions in the owner's transactionStates are sorted by date, with
 * scheduledPaymentId breaking ties. They are then split into automatic and individual payments,
 * which produce the scheduled-payment statuses. Account flags, the pay-arrangement status and the
 * bill's balance and budget details add more statuses. The result is then sorted by priority, and
 * the nested comparators serve both sorts.
 */
package app.bill.breakdown

import app.common.DateFormatter2
import app.ui.model.AccountDisconnectedStatus
import app.ui.model.AccountPendingDisconnectionStatus
import app.ui.model.AccountStatus
import app.ui.model.ActiveArrangementStatus
import app.ui.model.AdditionalScheduledPaymentsStatus
import app.ui.model.AutomaticPaymentScheduledStatus
import app.ui.model.AutopayEnabledStatus
import app.ui.model.ClosedAccountStatus
import app.ui.model.PastDueBillStatus
import app.ui.model.PendingPayArrangementStatus
import app.ui.model.PendingPaymentStatus
import app.ui.model.ScheduledPaymentStatus
import app.ui.model.SettlementBalanceStatus
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import kotlin.math.abs

class AccountStatusListBuilder(private val owner: Owner) : Function3<Account, Pair<Int, Bill?>, List<Transaction>, List<AccountStatus>> {

    override fun invoke(account: Account, indexedBillResult: Pair<Int, Bill?>,
        transactions: List<Transaction>): List<AccountStatus> {

        val billIndex = indexedBillResult.first
        val bill = indexedBillResult.second

        //only the latest bill can show the status
        if (billIndex != 0) return emptyList()

        val statuses = mutableListOf<AccountStatus>()
        // Only transactions in the owner's states count as scheduled payments; the pending check
        // further down reads the unfiltered list instead.
        val targetTxs = transactions.filter { it.transactionState in owner.transactionStates }
        // Sorting before partition keeps both halves in date order, so index 0 of each is the
        // earliest. Example: day 3 id 7, day 5 id 10, day 5 id 12 sort as 7, 12, 10.
        val scheduledPayments = targetTxs
                .sortedWith(TieBreakComparator(StatusComparator<Transaction>()))
                .partition { it.isAutomaticPayment }
        val automaticPayments = scheduledPayments.first
        val individualPayments = scheduledPayments.second

        // One or two individual payments each get a status. Three or more show only the earliest
        // plus one AdditionalScheduledPaymentsStatus, so the second payment is not listed.
        if (individualPayments.isNotEmpty()) {
            statuses += ScheduledPaymentStatus(
                    scheduledAmount = abs(individualPayments[0].amount),
                    scheduledDate = DateFormatter2.format(individualPayments[0].date).toString())

            if (individualPayments.size == 2) {
                statuses += ScheduledPaymentStatus(
                        scheduledAmount = abs(individualPayments[1].amount),
                        scheduledDate = DateFormatter2.format(individualPayments[1].date).toString())

            }
            else if (individualPayments.size > 2) {
                statuses += AdditionalScheduledPaymentsStatus
            }
        }


        // Only the earliest automatic payment is shown. The autopay notice appears only when no
        // automatic payment is scheduled and isOnAutomaticPayment is true; null counts as false.
        if (automaticPayments.isNotEmpty()) {
            statuses += AutomaticPaymentScheduledStatus(
                    scheduledAmount = abs(automaticPayments[0].amount),
                    scheduledDate = DateFormatter2.format(automaticPayments[0].date).toString())
        }
        else if (account.isOnAutomaticPayment == true) {
            statuses += AutopayEnabledStatus
        }

        // A PENDING transaction adds this status even when PENDING is not among the owner's
        // states.
        if ((transactions.isNotEmpty() && transactions.any { it.transactionState == TransactionState.PENDING })) {
            statuses += PendingPaymentStatus
        }

        // A missing down payment shows as 0.0, and a missing due date as an empty string.
        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.PENDING) {
            statuses += PendingPayArrangementStatus(
                    amount = account.downPaymentAmount ?: 0.0,
                    amountDueDate = account.downPaymentDueDate?.let { DateFormatter2.format(it) }.orEmpty()
            )
        }

        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE) {
            statuses += ActiveArrangementStatus
        }

        // A closed account never gets past due. Past due needs a bill, a previous balance above
        // zero (null counts as zero), an amount due above zero and no active arrangement.
        if (account.isClosed == true) {
            statuses += ClosedAccountStatus
        }
        else if (bill != null && (bill.previousBalance ?: 0.0) > 0.0 && account.amountDue > 0.0
                && account.payArrangementStatus != PayArrangementDetailsModel.PlanStatus.ACTIVE
        ) {
            statuses += PastDueBillStatus
        }

        if (bill?.budgetDetails?.isBudgetSettlementMonth == true) {
            statuses += SettlementBalanceStatus
        }

        // Suppressed during a payment arrangement or once disconnected, so it never appears
        // alongside AccountDisconnectedStatus.
        if (account.isPendingDisconnection && !account.isOnPaymentArrangement && !account.isDisconnected) {
            statuses += AccountPendingDisconnectionStatus(
                mpoAmount = account.mpoAmount,
                mpoDueDate = account.mpoDueDate?.let { DateFormatter2.formatFull(it) }
            )
        }

        if (account.isDisconnected) {
            statuses += AccountDisconnectedStatus(reconnectAmount = account.reconnectAmount ?: 0.0)
        }

        // Ordered by priority; the sort is stable, so equal priorities keep the order they were
        // added in.
        return statuses.sortedWith(StatusComparator())
    }

    /**
     * Ties are broken by scheduledPaymentId read as a number, in reverse, so on the same date the
     * larger id comes first. A missing or non-numeric id sorts after numeric ones. Both sides are
     * cast to Transaction.
     */
    class TieBreakComparator<T>(private val delegate: Comparator<T>) : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int =
            delegate.compare(lhs, rhs).let { result ->
                if (result != 0) result
                else compareValues((rhs as Transaction).scheduledPaymentId?.toLongOrNull(),
                        (lhs as Transaction).scheduledPaymentId?.toLongOrNull())
            }
    }

    /**
     * Compares transactions by date and statuses by priority; any other pair, including a mixed
     * one, throws.
     */
    class StatusComparator<T> : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int {
            val result = if (lhs is Transaction && rhs is Transaction) {
                compareValues(lhs.date, rhs.date)
            }
            else if (lhs is AccountStatus && rhs is AccountStatus) {
                compareValues(lhs.priority, rhs.priority)
            }
            else throw NullPointerException()

            return result
        }
    }

    /**
     * Read on every invoke call to choose which transactions count as scheduled.
     */
    interface Owner {
        val transactionStates: Array<TransactionState>
    }
}
