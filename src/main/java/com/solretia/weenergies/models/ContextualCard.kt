/*
 * Sealed overview card with a priority; cardKey returns the analytics key, and maxDeferCount is
 * two.
 */
package com.solretia.weenergies.models

sealed class ContextualCard(
    val priority: Int,
    private val analyticsKey: String
) : OverviewCard() {
    override val cardKey: String get() = analyticsKey

    val maxDeferCount: Int = 2
}
