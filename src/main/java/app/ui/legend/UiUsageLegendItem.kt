/*
 * Pairs a usage colour value with its description text for one legend entry.
 */
package app.ui.legend

import app.common.ResourceText

data class UiUsageLegendItem(
    val usageColor: Int,
    val description: ResourceText
)
