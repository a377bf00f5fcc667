/*
 * Saved state of a contextual card, written by serialize and rebuilt by restoreState; with no
 * matching entry, the card is not done and has zero defers.
 */
package com.solretia.weenergies.models

import app.common.CardStateLookup
import kotlin.math.min

data class ContextualCardState(val card: ContextualCard, val isMarkedAsDone: Boolean, val deferCount: Int) : CardState() {

    override fun serialize() = "${card.cardId}:$isMarkedAsDone:$deferCount"

    companion object {
        fun restoreState(storage: Collection<String>, card: ContextualCard): ContextualCardState {
            // Stored entries have the form "cardId:markedAsDone:deferCount"
            return CardStateLookup.find(storage, card)?.let {
                // Clamps to the card's limit, e.g. a stored 5 becomes 2; a non-numeric count
                // throws.
                val deferCount = min(card.maxDeferCount, it[2].toInt())

                ContextualCardState(
                    card,
                    isMarkedAsDone = it[1].toBoolean() || deferCount >= card.maxDeferCount,
                    deferCount = deferCount
                )

            } ?: ContextualCardState(card, isMarkedAsDone = false, deferCount = 0)
        }
    }
}
