/*
 * Finds the installment whose amount the arrangement card shows and formats it with
 * usd_format_no_symbol. Which installment counts depends on whether the arrangement is PENDING.
 */
package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

object DownPaymentAmountMapper : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        // Pending arrangements show the down payment, others the active regular installment
        val installment = details.fullAccessContent?.installments?.find { installment ->
            val checkStatus = if (details.enrolledState == EnrolledState.PENDING) {
                installment.isForDownPayment
            } else {
                // Outside PENDING, the first installment in list order that is ACTIVE and not the
                // down payment wins.
                installment.status == PayArrangementDetailsModel.InstallmentStatus.ACTIVE && !installment.isForDownPayment
            }
            checkStatus
        }
        // No full access content, no installments or no match gives 0.0, so a zero amount is shown
        // rather than an error.
        val amount = installment?.amount ?: 0.0
        return ResourceText(R.string.usd_format_no_symbol, amount)
    }
}
