package app.ui.model

import app.common.ResourceText

data class ActivitySinceLastBillCard(
    val amount: ResourceText,
    val items: List<BillDetailLineItem>
) : TitledText(amount) {
    /**
     * The text is the amount itself, the same value passed to TitledText.
     */
    override val text: ResourceText
        get() = amount
}
