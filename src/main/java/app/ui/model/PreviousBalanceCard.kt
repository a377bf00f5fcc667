/*
 * Bill-detail card for a previous balance. The amount goes to TitledText, and the line items are
 * kept alongside it.
 */
package app.ui.model

import app.common.ResourceText

class PreviousBalanceCard(
    val amount: ResourceText,
    val items: List<BillDetailLineItem>
) : TitledText(amount) {
    /**
     * Items are compared with List equality, so a match needs the same line items in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreviousBalanceCard

        if (amount != other.amount) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviousBalanceCard(amount=$amount, items=$items)"
    }
}
