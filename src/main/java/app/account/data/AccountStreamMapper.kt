/*
 * Chains an account-id result into CardStateLookup's Boolean check by handing flatMapSingle an
 * AccountIdFetcher built with this mapper's store and config.
 */
package app.account.data

import app.account.config.AppConfig
import app.account.domain.AccountsDataStore
import app.account.domain.flatMapSingle
import io.reactivex.Single
import io.reactivex.functions.Function

internal class AccountStreamMapper(private val repository: AccountsDataStore, private val config: AppConfig) : Function<p.b.a<*, String>, Single<out p.b.a<*, Boolean>>> {
    override fun apply(either: p.b.a<*, String>): Single<out p.b.a<*, Boolean>> {
        return either.flatMapSingle(AccountIdFetcher(repository, config))
    }
}
