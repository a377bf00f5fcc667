/*
 * Finds the first installment flagged isForDownPayment and formats its amount with
 * CollectionUtils.formatAmount.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DueInstallmentMapper : Function1<PaymentArrangementDetails, ResourceText> {
    override fun invoke(details: PaymentArrangementDetails): ResourceText =
        details.fullAccessContent?.installments?.firstOrNull { installment ->
            installment.isForDownPayment
        }?.amount?.let { amount ->
            CollectionUtils.formatAmount(amount)
        } ?: ResourceText.EMPTY
}
