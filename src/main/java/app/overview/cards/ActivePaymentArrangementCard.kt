/*
 * Display resources for an active payment arrangement card: an icon drawable, title and button
 * string ids, and a message given as resource text.
 */
package app.overview.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.ResourceText

data class ActivePaymentArrangementCard(
    @DrawableRes
    val iconId: Int,

    @StringRes
    val title: Int,

    val message: ResourceText,

    @StringRes
    val primaryButton: Int
) {

    /**
     * Reports the class under the name UIActivePaymentArrangementCard, not its own name.
     */
    override fun toString(): String {
        return "UIActivePaymentArrangementCard(iconId=$iconId, title=$title, message=$message, primaryButton=$primaryButton)"
    }
}
