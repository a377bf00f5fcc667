/*
 * Records a card's done flag and defer count, and serializes them as one string with colons
 * between the parts.
 */
package com.solretia.weenergies.models

data class ServiceChoiceCardState(
    val card: ServiceChoiceCard,
    val isMarkedAsDone: Boolean,
    val deferCount: Int
) : CardState() {
    override fun serialize(): String {
        // For example, card id X that is not done and deferred once gives "X:false:1".
        return card.cardId + ":" + isMarkedAsDone + ":" + deferCount
    }

    companion object {
    }
}
