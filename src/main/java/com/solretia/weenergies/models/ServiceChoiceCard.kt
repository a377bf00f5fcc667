/*
 * Is the base for overview cards, where cardKey returns analyticsKey and maxDeferCount is 2 for
 * every card.
 */
package com.solretia.weenergies.models

sealed class ServiceChoiceCard(private val analyticsKey: String) : OverviewCard() {
    override val cardKey: String
        get() = analyticsKey

    val maxDeferCount = 2
}
