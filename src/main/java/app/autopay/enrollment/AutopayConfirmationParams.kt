package app.autopay.enrollment

import app.common.ResourceText

/**
 * Texts for the confirmation screen; the schedule button stays hidden unless set.
 */
data class AutopayConfirmationParams(
    val primaryGreen: ResourceText,
    val secondaryGreen: ResourceText,
    val primaryWarning: ResourceText,
    val secondaryWarning: ResourceText,
    val showScheduleButton: Boolean = false
)
