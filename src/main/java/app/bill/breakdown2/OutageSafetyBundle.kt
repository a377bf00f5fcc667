/*
 * Pairs a display title with the list of safety items shown under it.
 */
package app.bill.breakdown2

import app.common.ResourceText

data class OutageSafetyBundle(
    val title: ResourceText,
    val infoList: List<SafetyItem>
)
