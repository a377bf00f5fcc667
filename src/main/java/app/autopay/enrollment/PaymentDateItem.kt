package app.autopay.enrollment

import app.common.DateFormatter2
import app.common.ResourceText
import app.makepayment.PaymentDate
import app.makepayment.PaymentItem2
import com.wecenergygroup.wps.R

/** The payment date row: the chosen option and its date, as the payment screen shows it. */
internal fun PaymentItem2(paymentDate: PaymentDate) = PaymentItem2(
    ResourceText(R.string.make_payment_date_label),
    ResourceText(paymentDate.type.resourceId),
    ResourceText.ofText(DateFormatter2.formatDate(paymentDate.date)),
    true
)
