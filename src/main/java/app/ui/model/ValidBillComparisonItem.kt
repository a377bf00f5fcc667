/*
 * One month's bill comparison entry with its month, year, amount and temperature.
 */
package app.ui.model

import app.common.ResourceText

data class ValidBillComparisonItem(
    val month: String,
    val year: String,
    val amount: ResourceText,
    val temperature: ResourceText
) : UiBaseModel()
