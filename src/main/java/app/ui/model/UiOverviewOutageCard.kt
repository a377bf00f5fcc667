package app.ui.model

import app.common.ResourceText
import app.overview.cards.StepChoice

/**
 * Notification and secondary button texts may be null. Primary button text is always required.
 */
data class UiOverviewOutageCard(
    val lastUpdate: ResourceText,
    val estimatedRestorationTime: ResourceText,
    val notificationText: ResourceText?,
    val primaryButtonText: ResourceText,
    val secondaryButtonText: ResourceText?,
    val progress : StepChoice
)
