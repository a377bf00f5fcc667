/*
 * Reads the raw minimum down payment from fullAccessContent, giving 0.0 when that lookup yields
 * null.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementDetails

object ContentAmountSelector : (PaymentArrangementDetails) -> Double {
    override fun invoke(details: PaymentArrangementDetails): Double {
        return details.fullAccessContent?.minimumDownPayment ?: 0.0
    }
}
