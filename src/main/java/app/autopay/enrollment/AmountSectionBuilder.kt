/*
 * Builds the payment amount row for enrollment. When no PaymentAmount has been chosen, it uses the
 * account's amount due.
 */
package app.autopay.enrollment

import app.common.ResourceText
import app.makepayment.PaymentAmount
import app.makepayment.PaymentItem2
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

/**
 * Creates the Payment Amount section strings
 */
object AmountSectionBuilder : Function2<PaymentAmount?, Account, PaymentItem2> {

    /**
     * With a null paymentAmount, the option text is make_payment_amount_option_due and the value
     * is account.amountDue. A PaymentAmount whose type is null still gets the default option text,
     * but it shows its own amount when that amount is set.
     */
    override fun invoke(paymentAmount: PaymentAmount?, account: Account): PaymentItem2 =
        PaymentItem2(
            labelText = ResourceText(
                R.string.make_payment_amount_label
            ),
            optionText = ResourceText(
                paymentAmount?.type?.resourceId ?: R.string.make_payment_amount_option_due
            ),
            valueText = ResourceText(
                R.string.usd_format,
                paymentAmount?.amount ?: account.amountDue
            ),
            enabled = true,
            arrowVisible = false,
            valueHighlight = true
        )
}
