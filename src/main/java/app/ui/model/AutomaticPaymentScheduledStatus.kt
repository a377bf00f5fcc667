/*
 * Account status for a scheduled automatic payment, shown with a positive circle icon and the
 * autopay-scheduled text filled with the amount and date.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class AutomaticPaymentScheduledStatus(
    val scheduledAmount: Double,
    val scheduledDate: String
) :
    AccountStatus(
            R.drawable.account_status_positive_circle,
            ResourceText(
                    R.string.bill_details_status_autopay_scheduled,
                    scheduledAmount, scheduledDate
            ),
            8L
    )
