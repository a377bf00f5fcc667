/*
 * Maps a customer-list result to a key-list result by passing ActiveAccountKeysCollector to `d`,
 * so keys of restricted customers are left out.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer
import io.reactivex.functions.Function
import p.b.d

internal object AccountKeysMapper : Function<p.b.a<*, List<Customer>>, p.b.a<*, List<AccountKey>>> {
    override fun apply(either: p.b.a<*, List<Customer>>): p.b.a<*, List<AccountKey>> {
        return either.d(ActiveAccountKeysCollector)
    }
}
