/*
 * Extracts only installments whose status is KEPT, keeping their order; missing full-access
 * content or a missing installment list yields an empty list, so callers never get null.
 */
package app.zennevia

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object KeptInstallmentsMapper : (PaymentArrangementDetails) -> List<PayArrangementDetailsModel.Installment> {
    override fun invoke(details: PaymentArrangementDetails): List<PayArrangementDetailsModel.Installment> {
        return details.fullAccessContent
            ?.installments
            ?.filter { model: PayArrangementDetailsModel.Installment -> model.status == PayArrangementDetailsModel.InstallmentStatus.KEPT }
            ?: emptyList()
    }
}
