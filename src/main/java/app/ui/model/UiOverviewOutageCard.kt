/*
 * Display state for the overview outage card: last-update and restoration-time texts, optional
 * notification and secondary-button texts, the primary button text and a progress step.
 */
package app.ui.model

import app.common.ResourceText
import app.overview.cards.StepChoice

data class UiOverviewOutageCard(
    val lastUpdate: ResourceText,
    val estimatedRestorationTime: ResourceText,
    val notificationText: ResourceText?,
    val primaryButtonText: ResourceText,
    val secondaryButtonText: ResourceText?,
    val progress : StepChoice
) {
    /**
     * Calls using the parameter names below, such as statusMessage = ..., resolve to invoke.
     * Arguments map in order, so statusMessage becomes estimatedRestorationTime, pushMessage
     * becomes notificationText and navigationButtonType becomes progress.
     */
    companion object {
        /** The card under the names the outage card's view model gives its parts. */
        operator fun invoke(
            lastUpdated: ResourceText,
            statusMessage: ResourceText,
            pushMessage: ResourceText?,
            buttonText: ResourceText,
            navigationButtonText: ResourceText?,
            navigationButtonType: StepChoice
        ) = UiOverviewOutageCard(lastUpdated, statusMessage, pushMessage, buttonText, navigationButtonText, navigationButtonType)
    }
}
