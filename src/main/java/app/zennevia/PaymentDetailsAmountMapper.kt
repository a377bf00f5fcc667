/*
 * Formats the arrangement's outstanding balance as currency text. It uses 0.0 when
 * fullAccessContent or its balance is null.
 */
package app.zennevia

import app.common.ResourceText
import app.analytics.toCurrencyText
import com.solretia.weenergies.models.PaymentArrangementDetails

object PaymentDetailsAmountMapper :
    (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText =
        (details.fullAccessContent?.outstandingBalance ?: 0.0).toCurrencyText()
}
