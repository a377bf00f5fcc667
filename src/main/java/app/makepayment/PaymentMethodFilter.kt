/*
 * Returns a new list holding only the statuses of seven kinds: pending pay arrangement, pending
 * disconnection, disconnected, automatic payment scheduled, autopay enabled, scheduled payment and
 * additional scheduled payments. Input order is kept, duplicates stay, and an empty input gives an
 * empty list.
 */
package app.makepayment

import app.ui.model.AccountDisconnectedStatus
import app.ui.model.AccountPendingDisconnectionStatus
import app.ui.model.AccountStatus
import app.ui.model.AdditionalScheduledPaymentsStatus
import app.ui.model.AutomaticPaymentScheduledStatus
import app.ui.model.AutopayEnabledStatus
import app.ui.model.PendingPayArrangementStatus
import app.ui.model.ScheduledPaymentStatus

object PaymentMethodFilter : (List<AccountStatus>) -> List<AccountStatus> {
    override fun invoke(it: List<AccountStatus>): List<AccountStatus> {
        val filtered = mutableListOf<AccountStatus>()
        for (status in it) {
            // These are instance checks, so subclasses of the listed status types also pass.
            if (status is PendingPayArrangementStatus ||
                status is AccountPendingDisconnectionStatus ||
                status is AccountDisconnectedStatus ||
                status is AutomaticPaymentScheduledStatus ||
                status is AutopayEnabledStatus ||
                status is ScheduledPaymentStatus||
                status is AdditionalScheduledPaymentsStatus) {
                filtered.add(status)
            }
        }
        return filtered
    }
}
