/*
 * Holds the data for a service-charge card: the amount text, a description resource id and the
 * bill line items. The amount also serves as the TitledText text. Equality and hashing use all
 * three properties.
 */
package app.ui.model

import app.common.ResourceText

class ServiceChargeCard(
    val amount: ResourceText,
    val descriptionId: Int,
    val items: List<BillDetailLineItem>
) : TitledText(text = amount) {

    override val text: ResourceText
        get() = amount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceChargeCard) return false

        if (amount != other.amount) return false
        if (descriptionId != other.descriptionId) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Mixes in descriptionId as a raw Int between the amount and the items, using a multiplier of
     * 31 at each step.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + descriptionId
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceChargeCard(amount=$amount, descriptionId=$descriptionId, items=$items)"
    }
}
