/*
 * Holds serialized card strings, replaced whole or moved between two states.
 */
package app.cardcache

import com.solretia.weenergies.models.CardState

interface CardStateStore {
    fun set(cardsData: Set<String>)
    fun transitionCard(oldState: CardState, newState: CardState)
    fun get(): Set<String>
}
