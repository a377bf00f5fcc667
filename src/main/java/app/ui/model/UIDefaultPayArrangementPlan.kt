/*
 * One selectable payment arrangement plan with its amount, count, and selection and best-offer
 * flags.
 */
package app.ui.model

import app.common.ResourceText

data class UIDefaultPayArrangementPlan(
    val id: Int,
    val amount: ResourceText,
    val count: ResourceText,
    val isSelected: Boolean,
    val isBestOffer: Boolean
)
