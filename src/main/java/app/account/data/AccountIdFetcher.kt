/*
 * Binds a data store and config into a one-argument function that, for an account id, delegates to
 * CardStateLookup.cardStateFor and returns its Boolean result unchanged.
 */
package app.account.data

import app.account.config.AppConfig
import app.account.domain.AccountsDataStore
import app.common.CardStateLookup
import io.reactivex.Single

internal class AccountIdFetcher(private val repository: AccountsDataStore, private val config: AppConfig) : (String) -> Single<out p.b.a<*, Boolean>> {
    override fun invoke(accountId: String): Single<out p.b.a<*, Boolean>> {
        return CardStateLookup.cardStateFor(repository, accountId, config)
    }
}
