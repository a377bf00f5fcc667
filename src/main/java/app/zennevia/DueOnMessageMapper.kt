/*
 * Builds the due-on message by inserting the down payment due date into the
 * payment_arrangements_due_on string, after DateFormatter.formatDate has formatted it.
 */
package app.zennevia

import app.common.DateFormatter
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

internal object DueOnMessageMapper : Function1<PaymentArrangementDetails, ResourceText> {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        val content = details.fullAccessContent

        // Only a null fullAccessContent yields ResourceText.EMPTY. Once content exists, its
        // downPaymentDueDate is handed to formatDate as is.
        return content?.let {
            ResourceText(
                R.string.payment_arrangements_due_on,
                DateFormatter.formatDate(it.downPaymentDueDate)
            )
        } ?: ResourceText.EMPTY
    }
}
