/*
 * Turns an account, its indexed bill and its transactions into a priority-ordered list of status
 * messages, and does so only for the bill at index 0. Transactions whose state is in the owner's
 * transactionStates are sorted by date, with ties broken on scheduledPaymentId. They are then
 * split into automatic and individual payments to produce the payment statuses. Flags on the
 * account, the pay-arrangement status and the bill's previous balance and budget settlement month
 * add the rest. The nested comparators sort both the transactions and the final statuses.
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

class AccountStatusListBuilderV2(private val owner: BillDetailsOwner)  : Function3<Account, Pair<Int, Bill?>, List<Transaction>, List<AccountStatus>> {

    override fun invoke(account: Account, indexedBillResult: Pair<Int, Bill?>,
                        transactions: List<Transaction>): List<AccountStatus> {

        val billIndex = indexedBillResult.first
        val bill = indexedBillResult.second

        //only the latest bill can show the status
        if (billIndex != 0) return emptyList()

        val statuses = mutableListOf<AccountStatus>()
        // Filtering decides which transactions may become scheduled-payment statuses; the pending
        // check below ignores this filter.
        val targetTxs = transactions.filter { it.transactionState in owner.transactionStates }
        // Sorting first leaves each partition in date order. Example: day 4 id 3, day 2 id 9, day
        // 4 id 8 become 9, 8, 3; the two day-4 ids are ordered larger first.
        val scheduledPayments = targetTxs
                .sortedWith(TieBreakComparatorV2(StatusComparatorV2<Transaction>()))
                .partition { it.isAutomaticPayment }
        val automaticPayments = scheduledPayments.first
        val individualPayments = scheduledPayments.second

        // With exactly two payments, both are listed. With more than two, the earliest is followed
        // by AdditionalScheduledPaymentsStatus instead of the second.
        if (individualPayments.isNotEmpty()) {
            statuses += ScheduledPaymentStatus(
                    paymentAmount = abs(individualPayments[0].amount),
                    paymentDate = DateFormatter2.format(individualPayments[0].date).toString())

            if (individualPayments.size == 2) {
                statuses += ScheduledPaymentStatus(
                        paymentAmount = abs(individualPayments[1].amount),
                        paymentDate = DateFormatter2.format(individualPayments[1].date).toString())

            }
            else if (individualPayments.size > 2) {
                statuses += AdditionalScheduledPaymentsStatus
            }
        }


        // A scheduled automatic payment takes precedence. Otherwise AutopayEnabledStatus is added
        // only if isOnAutomaticPayment is exactly true.
        if (automaticPayments.isNotEmpty()) {
            statuses += AutomaticPaymentScheduledStatus(
                    paymentAmount = abs(automaticPayments[0].amount),
                    paymentDate = DateFormatter2.format(automaticPayments[0].date).toString())
        }
        else if (account.isOnAutomaticPayment == true) {
            statuses += AutopayEnabledStatus
        }

        // Any PENDING transaction in the full list adds this status, whether or not it passed the
        // filter.
        if ((transactions.isNotEmpty() && transactions.any { it.transactionState == TransactionState.PENDING })) {
            statuses += PendingPaymentStatus
        }

        // A null downPaymentAmount becomes 0.0, and a null due date becomes an empty string.
        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.PENDING) {
            statuses += PendingPayArrangementStatus(
                    payAmount = account.downPaymentAmount ?: 0.0,
                    payDate = account.downPaymentDueDate?.let { DateFormatter2.format(it) }.orEmpty()
            )
        }

        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE) {
            statuses += ActiveArrangementStatus
        }

        // Closed and past due are exclusive. Past due needs a non-null bill with a previousBalance
        // above 0.0, an amountDue above 0.0 and no active arrangement.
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

        // Not added while a payment arrangement is in place or after disconnection.
        if (account.isPendingDisconnection && !account.isOnPaymentArrangement && !account.isDisconnected) {
            statuses += AccountPendingDisconnectionStatus(
                    amount = account.mpoAmount,
                    disconnectDate = account.mpoDueDate?.let { DateFormatter2.formatFull(it) }
            )
        }

        if (account.isDisconnected) {
            statuses += AccountDisconnectedStatus(reconnectAmount = account.reconnectAmount ?: 0.0)
        }

        // The sort is stable, so statuses with equal priority stay in the order they were added
        // above.
        return statuses.sortedWith(StatusComparatorV2())
    }

    /**
     * When the dates are equal, it compares the ids as longs with the arguments swapped, giving
     * descending order. Null or non-numeric ids land after numeric ones. The casts limit it to
     * transactions.
     */
    class TieBreakComparatorV2<T>(private val delegate: Comparator<T>) : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int =
                delegate.compare(lhs, rhs).let { result ->
                    if (result != 0) result
                    else compareValues((rhs as Transaction).scheduledPaymentId?.toLongOrNull(),
                            (lhs as Transaction).scheduledPaymentId?.toLongOrNull())
                }
    }

    /**
     * Handles a pair of transactions by date or a pair of statuses by priority; anything else
     * throws NullPointerException.
     */
    class StatusComparatorV2<T> : Comparator<T> {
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

}
