/*
 * Defines a single shared account status with the positive circle icon, the
 * additional-scheduled-payments message and priority 5.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

object AdditionalScheduledPaymentsStatus : AccountStatus(
    iconResId = R.drawable.account_status_positive_circle,
    message = ResourceText(R.string.bill_details_status_additional_scheduled_payments),
    priority = 5
)
