/*
 * Negative-icon account status whose text resource is filled with the arrangement amount and due
 * date. Equality, hashing and toString depend only on those two values.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Status text is formatted from amount and due date; priority is fixed at 2 for this status.
 */
class PendingPayArrangementStatus(val amount: Double, val amountDueDate: String) :
    AccountStatus(R.drawable.account_status_negative_circle,
        ResourceText(R.string.bill_details_status_pending_pay_arrangement,
            amount,
            amountDueDate),
        priority = 2L) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PendingPayArrangementStatus

        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // Double.hashCode below.
        if (amount.compareTo(other.amount) != 0) return false
        if (amountDueDate != other.amountDueDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + amountDueDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingPayArrangementStatus(amount=$amount, amountDueDate=$amountDueDate)"
    }
}
