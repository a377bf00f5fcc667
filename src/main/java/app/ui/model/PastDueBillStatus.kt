/*
 * Fixed account status for past-due charges, pairing a negative icon and message with priority 3.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

object PastDueBillStatus : AccountStatus(
    iconResId = R.drawable.account_status_negative_circle,
    message = ResourceText(R.string.bill_details_status_past_due_charges),
    priority = 3
)
