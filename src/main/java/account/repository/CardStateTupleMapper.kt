/*
 * Pairs one fixed card state with every Either it is applied to, so later stages can tell which
 * card a result belongs to.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.ContextualCardState
import arrow.core.Either
import r.a.d0.Function

internal class CardStateTupleMapper(
  val state: ContextualCardState
) : Function<Either<DataError, Any>, Pair<ContextualCardState, Either<DataError, Any>>> {
  override fun apply(data: Either<DataError, Any>): Pair<ContextualCardState, Either<DataError, Any>> = state to data
}
