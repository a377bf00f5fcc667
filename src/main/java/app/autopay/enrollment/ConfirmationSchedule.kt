package app.autopay.enrollment

import app.common.ResourceText

/** The schedule confirmation's header and its text. */
data class ConfirmationSchedule(val bannerScreen: ResourceText, val contentScreen: ResourceText)
