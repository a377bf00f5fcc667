/*
 * Titled text card for another charge: a description plus its amount, which also serves as the
 * card's text.
 */
package app.ui.model

import app.common.ResourceText

data class OtherChargesCard(
    val description: ResourceText,
    val amount: ResourceText
) : TitledText(amount) {
        override val text: ResourceText
                get() = amount
}
