/*
 * Carries the texts for an unenroll dialog plus an optional support phone number that defaults to
 * null.
 */
package app.budget.billing.ui

data class UnenrollDialogParams(
    val title: app.common.ResourceText,
    val message: app.common.ResourceText,
    val negativeActionText: app.common.ResourceText,
    val positiveActionText: app.common.ResourceText,
    val phoneNumber: app.chart.SupportPhoneNumber? = null,
)
