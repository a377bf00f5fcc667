/*
 * Routes card-set reads and writes to the done contextual cards setting.
 */
package app.cardcache.impl

import app.settings.Settings

internal class CardsPropertyReference(private val settings: Settings) {
    fun get() = settings.doneContextualCards
    fun set(value: Set<String>) = settings.setDoneContextualCards(value)
}
