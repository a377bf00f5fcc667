/*
 * Lifts a card state into a p.b.a result through dataModelSuccess, so it fits DataError-typed
 * streams.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import com.solretia.weenergies.models.ContextualCardState

object ContextualCardStateWrapper : (ContextualCardState) -> p.b.a<DataError, ContextualCardState> {
  override fun invoke(it: ContextualCardState) = it.dataModelSuccess
}
