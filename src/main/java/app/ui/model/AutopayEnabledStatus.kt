/*
 * Defines a single shared account status with the positive circle icon, the autopay-enabled
 * message and priority 7.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

object AutopayEnabledStatus : AccountStatus(
    iconResId = R.drawable.account_status_positive_circle,
    message = ResourceText(R.string.bill_details_status_autopay_enabled),
    priority = 7
)
