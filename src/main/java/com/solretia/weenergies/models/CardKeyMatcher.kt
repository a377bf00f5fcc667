package com.solretia.weenergies.models

/**
 * Checks whether the first part of a split card state is the id of the
 * card this callable is bound to.
 */
class CardKeyMatcher(private val card: OverviewCard) : (List<String>) -> Boolean {
    /**
     * split never returns an empty list, so it[0] exists for CardStateSplitter output.
     */
    override fun invoke(it: List<String>): Boolean {
        return it[0] == card.cardId
    }
}
