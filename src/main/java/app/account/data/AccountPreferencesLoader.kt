/*
 * Function object that asks the accounts data store for the preferences of the given string and
 * returns the store's Single unchanged, so it can be handed to flatMapSingle in
 * AccountPreferencesMapper.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single

internal class AccountPreferencesLoader(private val accountsDataStore: AccountsDataStore) : (String) -> Single<p.b.a<DataError, List<AccountPreference>>> {
	override fun invoke(param: String): Single<p.b.a<DataError, List<AccountPreference>>> = accountsDataStore.getAccountPreferences(param)
}
