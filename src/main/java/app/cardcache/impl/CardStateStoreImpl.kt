/*
 * Persists card-state strings through Settings, editing the stored set whenever one card changes
 * state.
 */
package app.cardcache.impl

import app.cardcache.CardStateStore
import app.settings.Settings
import com.solretia.weenergies.models.CardState

class CardStateStoreImpl(settings: Settings) : CardStateStore {
    private val cardsProperty = CardsPropertyReference(settings)

    override fun set(cardsData: Set<String>) = cardsProperty.set(cardsData)

    override fun transitionCard(oldState: CardState, newState: CardState) {
        // Example: with {a, b}, old state serializing to a and new state to c, this gives {b, c}.
        // An absent old state just adds.
        val new = (get().toMutableSet() - oldState.serialize()) + newState.serialize()
        cardsProperty.set(new)
    }

    override fun get(): Set<String> = cardsProperty.get()
}
