/*
 * Rebuilds a card's state by passing ContextualCardStore's stored value, read on every call, and
 * the card to restoreState.
 */
package account.repository

import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.ContextualCardState

class ContextualCardStateMapper2(private val owner: ContextualCardStore) : (ContextualCard) -> ContextualCardState {
  override fun invoke(card: ContextualCard): ContextualCardState = ContextualCardState.restoreState(owner.storage.get(), card)
}
