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
) {
    /** The same texts under the update confirmation's names, in the same order. */
    constructor(title: ResourceText, header: ResourceText, body1: ResourceText, body2: ResourceText) :
        this(primaryGreen = title, secondaryGreen = header, primaryWarning = body1, secondaryWarning = body2)
}
