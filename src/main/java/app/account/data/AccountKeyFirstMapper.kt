/*
 * Wraps the first key of a list in Either.Right inside a Maybe; an empty list gives an empty Maybe
 * rather than a Left.
 */
package app.account.data

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Maybe
import arrow.core.Either

internal object AccountKeyFirstMapper : (List<AccountKey>) -> Maybe<p.b.a<DataError, AccountKey>> {
	override fun invoke(param: List<AccountKey>): Maybe<p.b.a<DataError, AccountKey>> = if (param.isEmpty()) Maybe.empty<p.b.a<DataError, AccountKey>>() else Maybe.just<p.b.a<DataError, AccountKey>>(Either.Right(param.first()))
}
