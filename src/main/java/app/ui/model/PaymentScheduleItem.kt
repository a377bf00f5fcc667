/*
 * One scheduled payment's amount and due date, both as resource-backed text.
 */
package app.ui.model

import app.common.ResourceText

data class PaymentScheduleItem(
    val amount: ResourceText,
    val dueDate: ResourceText
)
