/*
 * Confirms the chosen payment date by emitting a PaymentDate, together with the selected option,
 * on the view model's dateSubject.
 */
package app.makepayment

import com.solretia.weenergies.screens.makepayment.SelectPaymentDateActivity
import p.b.a
import arrow.core.Either

class PaymentDateConfirmAction(private val activity: SelectPaymentDateActivity): () -> Unit {

    override fun invoke() {
        with(activity.viewModel) {

            val paymentDatePicked = when (selectedOption) {
                DateOption.TODAY -> todayDate
                DateOption.DUE_DATE -> dueDate
                // With OTHER_DATE and no otherDate picked yet, the whole method returns and
                // nothing is emitted.
                DateOption.OTHER_DATE -> otherDate ?: return
            }

            val paymentDate = PaymentDate(paymentDatePicked, selectedOption)
            events.dateSubject.onNext(Either.Right(paymentDate))
        }
    }
}
