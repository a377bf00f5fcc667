/*
 * Keeps in an Rx stream only the card states that are not yet marked as done.
 */
package account.repository

import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.functions.Predicate

internal object ActiveCardFilter : Predicate<ContextualCardState> {
    override fun test(state: ContextualCardState): Boolean {
        return !state.isMarkedAsDone
    }
}
