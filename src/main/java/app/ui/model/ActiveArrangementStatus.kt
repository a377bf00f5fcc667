package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Active pay arrangement account status.
 */
object ActiveArrangementStatus : AccountStatus(
    R.drawable.account_status_positive_circle,
    ResourceText(R.string.bill_details_status_active_pay_arrangement),
    2L
)
