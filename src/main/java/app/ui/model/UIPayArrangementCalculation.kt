/*
 * Pay arrangement result: the down payment amount and due date, then the scheduled payments.
 */
package app.ui.model

import app.common.ResourceText

data class UIPayArrangementCalculation(
    val downPaymentAmount: ResourceText,
    val downPaymentDueDate: String,
    val paymentScheduleList: List<PaymentScheduleItem>
)
