/*
 * Formats the past-due balance as currency text; with no full-access content or no balance it
 * formats 0.0 instead.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DetailsBalanceMapper : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        return CollectionUtils.toCurrencyText(details.fullAccessContent?.pastDueBalance ?: 0.0)
    }
}
