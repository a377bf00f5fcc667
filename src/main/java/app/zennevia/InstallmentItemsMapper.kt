/*
 * Turns each installment into a PaymentScheduleItem via CardStateLookup with one shared
 * down-payment flag; order and size match the input, and an empty list gives an empty list.
 */
package app.zennevia

import app.common.CardStateLookup
import app.ui.model.PaymentScheduleItem
import com.solretia.weenergies.models.PayArrangementDetailsModel

internal object InstallmentItemsMapper : (List<PayArrangementDetailsModel.Installment>, Boolean) -> List<PaymentScheduleItem> {
    override fun invoke(
        installments: List<PayArrangementDetailsModel.Installment>,
        isDownPayment: Boolean
    ): List<PaymentScheduleItem> {
        return installments.map { installment: PayArrangementDetailsModel.Installment ->
            CardStateLookup.toScheduleItem(installment, isDownPayment)
        }
    }
}
