/*
 * Orders card states by ascending defer count and, when the counts tie, by ascending card
 * priority; the result is a plain subtraction of the chosen pair.
 */
package account.repository

import com.solretia.weenergies.models.ContextualCardState
import java.util.Comparator

internal object CardStateComparator : Comparator<ContextualCardState> {

    override fun compare(state1: ContextualCardState, state2: ContextualCardState): Int {
        // For example, defer counts 1 and 3 give -2, while equal counts with priorities 5 and 2
        // give 3.
        val (firstDeferCount, secondDeferCount) = if (state1.deferCount != state2.deferCount) {
            state1.deferCount to state2.deferCount
        } else {
            state1.card.priority to state2.card.priority
        }

        return firstDeferCount - secondDeferCount
    }
}
