/*
 * Holds the data for an amount-due card: the amount text, a title resource id and the bill line
 * items. The amount is passed to TitledText as its text and is also returned by the text override.
 * Equality, hashing and toString cover all three properties.
 */
package app.ui.model

import app.common.ResourceText

class AmountDueCard(
    val amount: ResourceText,
    val titleId: Int,
    val items: List<BillDetailLineItem>
) : TitledText(text = amount) {

    /**
     * Reads amount on each access, so text always matches the amount given to the constructor.
     */
    override val text: ResourceText
        get() = amount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountDueCard) return false

        if (amount != other.amount) return false
        if (titleId != other.titleId) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Combines the three fields with the usual multiplier of 31; for example, amount hash 7,
     * titleId 2 and items hash 3 give (7*31+2)*31+3 = 6792.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + titleId
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "AmountDueCard(amount=$amount, titleId=$titleId, items=$items)"
    }
}
