package com.solretia.weenergies.models

sealed class OverviewCard {
    /**
     * Printing a card gives its cardId, the same id CardKeyMatcher compares.
     */
    override fun toString(): String {
        return cardId
    }

    // Taken from the simple name of the card's class.
    val cardId: String by lazy { this::class.simpleName!! }

    abstract val cardKey: String
}
