/*
 * Returns the pair's first element, the card state, and drops the second element whatever its
 * type.
 */
package account.repository

import com.solretia.weenergies.models.ContextualCardState

object ContextualCardStateExtractor : (Pair<ContextualCardState, *>) -> ContextualCardState {
  override fun invoke(pair: Pair<ContextualCardState, *>) = pair.first
}
