/*
 * Maps a key-list result to the AccountKey whose accountKey equals the given string, passing the
 * search to `d`.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey
import io.reactivex.functions.Function
import p.b.d

internal class AccountKeyLookup(private val key: String) : Function<p.b.a<*, List<AccountKey>>, p.b.a<*, AccountKey?>> {
    override fun apply(either: p.b.a<*, List<AccountKey>>): p.b.a<*, AccountKey?> {
        // find gives null when nothing matches, and with duplicate keys the earliest entry wins.
        return either.d { keys -> keys.find { it.accountKey == key } }
    }
}
