/*
 * Asks the accounts store for the preferences of a key string and converts the Single to a Maybe,
 * so it fits flatMapMaybe in PreferencesMaybeMapper.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Maybe

internal class PreferencesMaybeLoader(private val preferences: AccountsDataStore) : (String) -> Maybe<p.b.a<DataError, List<AccountPreference>>> {
	override fun invoke(keyId: String): Maybe<p.b.a<DataError, List<AccountPreference>>>  = preferences.getAccountPreferences(keyId).toMaybe()
}
