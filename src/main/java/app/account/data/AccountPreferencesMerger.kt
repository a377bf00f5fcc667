/*
 * Turns an account result into its preference list: flatMapSingle runs AccountPreferencesFetcher
 * on the account, and applyConfig then receives that chained Single together with the AppConfig.
 */
package app.account.data

import app.account.config.AppConfig
import app.account.domain.AccountsDataStore
import app.account.domain.flatMapSingle
import app.account.util.applyConfig
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single
import io.reactivex.functions.Function

internal class AccountPreferencesMerger(private val repository: AccountsDataStore, private val config: AppConfig) : Function<p.b.a<*, Account>, Single<out p.b.a<*, List<AccountPreference>>>> {
    override fun apply(either: p.b.a<*, Account>): Single<out p.b.a<*, List<AccountPreference>>> {
        // The fetch is chained first, so applyConfig is handed the whole Single rather than the
        // account.
        return applyConfig(either.flatMapSingle(AccountPreferencesFetcher(repository)), config)
    }
}
