/*
 * Passes a key-list result and AccountKeyFirstMapper to flatMapMaybe, giving a Maybe of the first
 * key's result.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey
import app.account.domain.DataError
import app.account.domain.flatMapMaybe
import io.reactivex.Maybe

internal object FirstAccountKeyLoader {
	operator fun invoke(result: p.b.a<DataError, List<AccountKey>>): Maybe<p.b.a<DataError, AccountKey>> = result.flatMapMaybe(AccountKeyFirstMapper)
}
