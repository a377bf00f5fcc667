package com.solretia.weenergies.models

import app.logging.Logger

/**
 * A banner card read from FRC.
 *
 * @property id the id of the card.
 * @property message the message to show to the user.
 * @property imageKey the key of the image to display on the card.
 * @property actionKey the keyword of the [FrcAction] to perform when the card is tapped.
 * @property actionExtra optional additional field needed by some [actionKey] keywords, such as [FrcAction.OPEN_WEBPAGE].
 */
data class BannerCard(
    @com.google.gson.annotations.SerializedName("id")
    val id: String?,
    @com.google.gson.annotations.SerializedName("message")
    val message: String?,
    @com.google.gson.annotations.SerializedName("image")
    val imageKey: String?,
    @com.google.gson.annotations.SerializedName("action")
    val actionKey: String?,
    @com.google.gson.annotations.SerializedName("actionExtra")
    val actionExtra: String?
) {
    /**
     * Returns [true] if the data for this [BannerCard] is usable.
     */
    fun isValid(): Boolean {
        val action = FrcAction.fromKeyword(actionKey)
        // A non-empty actionKey still fails if it maps to FrcAction.UNKNOWN.
        val commonValidation = !id.isNullOrEmpty() && !message.isNullOrEmpty() && !imageKey.isNullOrEmpty() && !actionKey.isNullOrEmpty() && action != FrcAction.UNKNOWN

        return when {
            !commonValidation -> {
                Logger.broadcast.error("Encountered invalid FRC banner card data: $this")
                false
            }
            // Only OPEN_WEBPAGE needs actionExtra; every other known action is valid without it.
            action == FrcAction.OPEN_WEBPAGE -> {
                // The also block sees the isNullOrEmpty result, so it logs only when actionExtra
                // is missing; the leading ! then turns that into false.
                !actionExtra.isNullOrEmpty().also {
                    if (it) {
                        Logger.broadcast.error("Encountered invalid FRC banner card data: $this")
                    }
                }
            }
            else -> true
        }
    }
}
