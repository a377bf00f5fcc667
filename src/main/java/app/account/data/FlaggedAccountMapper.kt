/*
 * Chains an account result into a status request: flatMapSingle gets an AccountStatusFetcher
 * carrying this mapper's refresh and includeInactive flags, so a null refresh later defaults to
 * the account's isPrimary.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FlaggedAccountMapper(private val repository: AccountsDataStore, private val refresh: Boolean?, private val includeInactive: Boolean?) : Function<p.b.a<*, Account>, Single<out p.b.a<*, Unit>>> {
    override fun apply(either: p.b.a<*, Account>): Single<out p.b.a<*, Unit>> {
        return either.flatMapSingle(AccountStatusFetcher(repository, refresh, includeInactive))
    }
}
