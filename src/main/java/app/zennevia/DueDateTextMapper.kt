/*
 * Formats the down payment due date from the full-access content with
 * DateFormatter.formatDateString.
 */
package app.zennevia

import app.common.DateFormatter
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DueDateTextMapper : Function1<PaymentArrangementDetails, String> {
    override fun invoke(details: PaymentArrangementDetails): String {
        val downPaymentDueDate =
                details.fullAccessContent?.downPaymentDueDate
        // When either the content or the date is null, the let is skipped and orEmpty returns an
        // empty string.
        return downPaymentDueDate?.let {
            DateFormatter.formatDateString(it)
        }.orEmpty()
    }
}
