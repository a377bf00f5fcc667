/*
 * Holds a plan details card's display data, including base price and add-on rows.
 */
package app.servicechoice

import app.common.ResourceText

data class UIPlanDetailsCard(
    val isEnrolled: Boolean,
    val planName: String,
    val planDescription: ResourceText,
    val standardOfferings: List<String>,
    val basePrice: Double,
    val addOns: List<UIPlanDetailsAddOn>
)
