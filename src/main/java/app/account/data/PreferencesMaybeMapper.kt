/*
 * Maybe counterpart of AccountPreferencesMapper: it hands a String result to flatMapMaybe with a
 * PreferencesMaybeLoader built on the held store.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapMaybe
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Maybe

internal class PreferencesMaybeMapper(private val preferences: AccountsDataStore) {
	fun apply(result: p.b.a<DataError, String>): Maybe<p.b.a<DataError, List<AccountPreference>>> = result.flatMapMaybe(PreferencesMaybeLoader(preferences))
}
