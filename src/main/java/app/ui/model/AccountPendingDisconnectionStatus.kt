/*
 * Builds the pending-disconnection status with the negative circle icon and priority 10, and picks
 * its message by whether the amount and the due date are both known.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Account status for accounts pending disconnection.
 */
data class AccountPendingDisconnectionStatus(
    val mpoAmount: Double?,
    val mpoDueDate: String?
) : AccountStatus(
    R.drawable.account_status_negative_circle,
    if (mpoAmount != null && mpoDueDate != null) {
        /**
         * Both values are needed, so 120.0 with a due date picks the nonpayment text that takes
         * them.
         */
        ResourceText(
            R.string.bill_details_status_account_pending_disconnection_nonpayment,
            mpoAmount, mpoDueDate
        )
    } else {
        // Used when either mpoAmount or mpoDueDate is null; this text takes only the support
        // number.
        ResourceText(
            R.string.bill_details_status_account_pending_disconnection_no_mpo,
            ResourceText(R.string.disconnected_support_phone_number)
        )
    },
    10L
)
