/*
 * Titled text card whose text is the total bill charges amount.
 */
package app.ui.model

import app.common.ResourceText

data class TotalBillChargesCard(
        val amount: ResourceText
): TitledText(amount) {
    override val text: ResourceText
        get() = amount
}
