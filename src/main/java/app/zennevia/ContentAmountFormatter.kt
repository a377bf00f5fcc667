/*
 * Builds text from R.string.usd_format_no_symbol using the minimum down payment in
 * fullAccessContent, or 0.0 when that lookup gives null.
 */
package app.zennevia

import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

object ContentAmountFormatter : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        return ResourceText(
            R.string.usd_format_no_symbol,
            details.fullAccessContent?.minimumDownPayment ?: 0.0
        )
    }
}
