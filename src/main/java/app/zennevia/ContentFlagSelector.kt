/*
 * Reports whether fullAccessContent marks a fixed pay arrangement; a null lookup counts as false.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementDetails

object ContentFlagSelector : (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.fullAccessContent?.isFixedPayArrangement ?: false
    }
}
