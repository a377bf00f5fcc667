/*
 * Formats the bank draft date, falling back to the next bill date, through DateFormatter2; gives
 * an empty string when the status, its content or both dates are null.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.AutopayStatus
import app.common.DateFormatter2

object AutopayDateMapper : (AutopayStatus?) -> String {
    override fun invoke(status: AutopayStatus?): String = status?.content?.let { content ->
        content.bankDraftDate?.let { DateFormatter2.format(it) }
            ?: content.nextBillDate?.let { DateFormatter2.format(it) }
    } ?: ""
}
