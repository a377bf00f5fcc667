/*
 * Formats the autopay status's bank draft date, falling back to the next bill date, and returns an
 * empty string when there is no content or neither date is set.
 */
package app.payment.summary

import app.common.DateFormatting
import com.solretia.weenergies.models.AutopayStatus

object AutopayAccountNameMapper : (AutopayStatus) -> String {
    override fun invoke(status: AutopayStatus): String {
        val accountLabel = status.content?.run {
            bankDraftDate?.let(DateFormatting::format) ?: nextBillDate?.let(DateFormatting::format)
        }
        return accountLabel.orEmpty()
    }
}
