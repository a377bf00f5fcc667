/*
 * Yields true exactly when the details are marked restricted; nothing else is checked.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DetailsFlagPredicate : (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.isRestricted
    }
}
