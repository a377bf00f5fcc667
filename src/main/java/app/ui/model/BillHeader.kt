/*
 * Holds a bill's period, its accessibility description, due date and total due.
 */
package app.ui.model

import app.common.ResourceText

data class BillHeader(
    val billingPeriod: ResourceText,
    val billingPeriodContentDescription: ResourceText,
    val dueDate: String,
    val total: BillAmountDue
)
