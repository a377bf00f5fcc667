/*
 * Sealed overview card whose cardKey is its analytics key; maxDeferCount is two.
 */
package com.solretia.weenergies.models

sealed class EnergyEfficiencyCard(
    private val analyticsKey: String
) : OverviewCard() {
    override val cardKey: String get() = analyticsKey

    val maxDeferCount: Int = 2
}
