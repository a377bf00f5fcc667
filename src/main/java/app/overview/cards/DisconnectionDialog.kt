/*
 * Text for a disconnection dialog: a title, a message and both action labels as resource text,
 * plus an optional support phone number that defaults to null.
 */
package app.overview.cards

import app.common.ResourceText
import app.chart.SupportPhoneNumber

data class DisconnectionDialog(
    val title: ResourceText,
    val message: ResourceText,
    val negativeActionText: ResourceText,
    val positiveActionText: ResourceText,
    val phoneNumber: SupportPhoneNumber? = null
) {

    /**
     * Reports the class under the name UIDisconnectionDialog.
     */
    override fun toString(): String {
        return "UIDisconnectionDialog(title=$title, message=$message, negativeActionText=$negativeActionText, positiveActionText=$positiveActionText, phoneNumber=$phoneNumber)"
    }
}
