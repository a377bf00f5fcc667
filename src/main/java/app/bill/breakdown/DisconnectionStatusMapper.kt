/*
 * Builds DisconnectionDialog content from a boolean flag and an account. When the flag is true it
 * fills in the nonpayment title, a message, a make-payment button text and the disconnection
 * support number. When the flag is false every text is empty.
 */
package app.bill.breakdown

import app.chart.SupportPhoneNumber
import app.common.ResourceText
import app.overview.cards.DisconnectionDialog
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

/**
 * Returns an object containing the data about disconnection status of the given account.
 */
object DisconnectionStatusMapper : Function2<Boolean, Account, DisconnectionDialog> {
    override fun invoke(hasTransactions: Boolean, account: Account): DisconnectionDialog =
        if (hasTransactions) {
            val header =
                ResourceText(R.string.error_billing_disconnected_nonpayment_title)

            // A positive reconnectAmount, such as 45.0, selects the message that quotes that
            // amount and the support number. A null amount or 0.0 falls through to the message
            // without an amount.
            val message = when {
                (account.reconnectAmount ?: 0.0) > 0.0 -> ResourceText(
                    R.string.error_billing_my_bill_disconnected_nonpayment_message,
                    account.reconnectAmount ?: 0.0,
                    ResourceText(SupportPhoneNumber.DISCONNECTION_SUPPORT.number)
                )
                else -> {
                    ResourceText(
                        R.string.bill_details_status_account_disconnected_nonpayment_no_mpo,
                        ResourceText(SupportPhoneNumber.DISCONNECTION_SUPPORT.number)
                    )
                }
            }

            val buttonText = ResourceText(R.string.bill_details_make_payment)

            DisconnectionDialog(
                header,
                message,
                ResourceText.EMPTY,
                buttonText,
                SupportPhoneNumber.DISCONNECTION_SUPPORT
            )
        } else {
            // Four empty texts are passed with no support number, so the dialog falls back on
            // however its constructor handles the omitted fifth argument.
            DisconnectionDialog(
                ResourceText.EMPTY,
                ResourceText.EMPTY,
                ResourceText.EMPTY,
                ResourceText.EMPTY
            )
        }
}
