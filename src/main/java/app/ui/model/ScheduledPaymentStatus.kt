/*
 * Defines an account status for a single scheduled payment, with priority 4. The amount and date
 * are formatted into its message. Equality and hashing use the amount and date that the message is
 * built from.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

class ScheduledPaymentStatus(val scheduledAmount: Double, val scheduledDate: String) : AccountStatus(
    iconResId = R.drawable.account_status_positive_circle,
    message = ResourceText(R.string.bill_details_status_scheduled_payment, scheduledAmount, scheduledDate),
    priority = 4
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledPaymentStatus) return false

        // compareTo on Double treats NaN as equal to NaN and 0.0 as different from -0.0.
        // Double.hashCode follows the same bit-based rules, so equal statuses always hash alike.
        if (scheduledAmount.compareTo(other.scheduledAmount) != 0) return false
        if (scheduledDate != other.scheduledDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduledAmount.hashCode()
        result = 31 * result + scheduledDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduledPaymentStatus(scheduledAmount=$scheduledAmount, scheduledDate=$scheduledDate)"
    }
}
