package app.paymentmethods.delete

import app.common.ResourceText

/**
 * Values a card delete screen shows; cardExpiration pairs the month with a two-digit year.
 */
data class DeleteCardViewParameters(
    val cardImageId: Int,
    val cardNumber: ResourceText,
    val cardExpiration: Pair<Int, Int>,
    val cardZipCode: String,
    val cardHolderName: String
)
