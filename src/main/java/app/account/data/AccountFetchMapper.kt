/*
 * Turns an account id into a single-value account fetch, reaching the data store through the
 * resolver this mapper was built with.
 */
package app.account.data

import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

internal class AccountFetchMapper(private val resolver: AccountResolver) : Function<String, Single<out p.b.a<*, Account>>> {
    override fun apply(accountId: String): Single<out p.b.a<*, Account>> {
        return resolver.repository.getAccount(accountId)
    }
}
