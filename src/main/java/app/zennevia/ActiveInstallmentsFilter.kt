/*
 * Picks the installments whose status is ACTIVE from a payment arrangement's full-access content,
 * keeping them in their original order.
 */
package app.zennevia

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object ActiveInstallmentsFilter : Function1<PaymentArrangementDetails, List<PayArrangementDetailsModel.Installment>> {
    /**
     * A missing fullAccessContent or a missing installments list gives an empty list rather than
     * null.
     */
    override fun invoke(details: PaymentArrangementDetails): List<PayArrangementDetailsModel.Installment> =
        details.fullAccessContent?.installments?.filter { installment ->
            installment.status == PayArrangementDetailsModel.InstallmentStatus.ACTIVE
        }.orEmpty()
}
