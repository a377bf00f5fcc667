/*
 * Carries the four texts for an ineligibility dialog: title, message and both action labels.
 */
package app.budget.billing.ui

import app.common.ResourceText

data class IneligibleDialogParams(
    val title: ResourceText,
    val message: ResourceText,
    val negativeActionText: ResourceText,
    val positiveActionText: ResourceText,
)
