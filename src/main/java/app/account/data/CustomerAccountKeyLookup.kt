/*
 * For a key string, loads all account keys from the resolver's data store and maps that result
 * through AccountKeyLookup to the matching key or null.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CustomerAccountKeyLookup(private val resolver: KeyAccountResolver) : Function<String, Single<p.b.a<*, AccountKey?>>> {
    override fun apply(key: String): Single<p.b.a<*, AccountKey?>> {
        return resolver.repository.getAccountKeys().map(AccountKeyLookup(key))
    }
}
