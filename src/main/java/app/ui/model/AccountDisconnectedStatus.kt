/*
 * Builds the status for a disconnected account, with the negative circle icon and priority 9, and
 * picks its message from the reconnect amount.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Account status for disconnected accounts.
 */
data class AccountDisconnectedStatus(
    val reconnectAmount: Double
) : AccountStatus(
    R.drawable.account_status_negative_circle,
    if (reconnectAmount > 0) {
        /**
         * A positive amount, such as 42.5, picks the text that takes both the amount and the
         * support number.
         */
        ResourceText(
            R.string.bill_details_status_account_disconnected,
            reconnectAmount, ResourceText(R.string.disconnected_support_phone_number)
        )
    } else {
        // Zero or a negative amount lands here, and this text takes only the support number with
        // no amount.
        ResourceText(
            R.string.bill_details_status_account_disconnected_nonpayment_no_mpo,
            ResourceText(R.string.disconnected_support_phone_number)
        )
    },
    9L
)
