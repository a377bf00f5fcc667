/*
 * Holds one account's progress on one payment-option card as a colon-separated storage string.
 * toString writes fields in the same order that find reads them, so both must change together.
 */
package com.solretia.weenergies.models

import kotlin.math.min

data class PaymentOptionCardState(
    val accountKey: String,
    val card: PaymentOptionCard,
    val isMarkedAsDone: Boolean,
    val deferCount: Int,
    val isDismissedEarlier: Boolean
) {
    override fun toString(): String {
        return "$accountKey:${card.id}:$isMarkedAsDone:$deferCount:$isDismissedEarlier"
    }

    companion object {
        // Stored entries have the form accountKey:cardId:markedAsDone:deferCount:dismissedEarlier
        fun find(storage: Collection<String>, accountKey: String, card: PaymentOptionCard): PaymentOptionCardState? {
            // find returns the first entry that matches both accountKey and the card id, or null
            // if none matches.
            return with(card) {
                storage.asSequence()
                    .map { it.split(":") }
                    .filter { it[0] == accountKey && it[1] == id }
                    .map {
                        // Caps the stored count at maxDeferCount, so a stored 5 is read back as 2.
                        val deferCount = min(maxDeferCount, it[3].toInt())
                        // Reaching the cap counts as done whatever the stored flag says, so a
                        // count of 2 with "false" gives isMarkedAsDone true.
                        val isDone = deferCount >= maxDeferCount || it[2].toBoolean()
                        PaymentOptionCardState(
                            accountKey = accountKey,
                            card = card,
                            isMarkedAsDone = isDone,
                            deferCount = deferCount,
                            isDismissedEarlier = it[4].toBoolean()
                        )
                    }
                    .firstOrNull()
            }
        }
    }
}
