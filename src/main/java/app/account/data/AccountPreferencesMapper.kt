/*
 * Hands a String result to flatMapSingle with an AccountPreferencesLoader built on the held store,
 * giving a Single of the preference-list result for that string.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single

internal class AccountPreferencesMapper(private val preferences: AccountsDataStore) {
	fun apply(result: p.b.a<DataError, String>): Single<p.b.a<DataError, List<AccountPreference>>> = result.flatMapSingle(AccountPreferencesLoader(preferences))
}
