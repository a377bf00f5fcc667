package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Singleton status with a negative icon; priority is fixed at 1.
 */
object ClosedAccountStatus: AccountStatus(R.drawable.account_status_negative_circle,
    ResourceText(R.string.bill_details_status_closed_account), priority = 1L)
