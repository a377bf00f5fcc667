/*
 * Maps a customer-list result to the first customer owning an account key equal to the given
 * string, or null if none does, via `d`.
 */
package app.account.data

import com.solretia.weenergies.models.Customer
import io.reactivex.functions.Function
import p.b.d

internal class CustomerFinderMapper(private val key: String) : Function<p.b.a<*, List<Customer>>, p.b.a<*, Customer?>> {
    override fun apply(either: p.b.a<*, List<Customer>>): p.b.a<*, Customer?> {
        return either.d { customers -> customers.find { it.accountKeys.any { it.accountKey == key } } }
    }
}
