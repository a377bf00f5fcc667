package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Singleton status with a positive icon; priority is fixed at 6.
 */
object PendingPaymentStatus: AccountStatus(R.drawable.account_status_positive_circle,
    ResourceText(R.string.bill_details_status_pending_payment), priority = 6L)
