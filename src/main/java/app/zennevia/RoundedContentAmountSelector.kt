/*
 * Takes currentAmountDue less one cent, scales it by 100, passes it to CollectionUtils.round and
 * divides the result by 100.0. Missing content gives 0.0.
 */
package app.zennevia

import app.analytics.CollectionUtils
import com.solretia.weenergies.models.PaymentArrangementDetails

object RoundedContentAmountSelector : (PaymentArrangementDetails) -> Double {
    override fun invoke(details: PaymentArrangementDetails): Double {
        // For a due amount of 50.00, round receives 100 * 49.99.
        return details.fullAccessContent
            ?.let { content ->
                (CollectionUtils.round(100 * (content.currentAmountDue - 0.01)) / 100.0)
            }
            ?: 0.0
    }
}
