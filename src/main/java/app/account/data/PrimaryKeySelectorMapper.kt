/*
 * Chains a key-list result into PrimaryAccountKeySelector through flatMapMaybe; the selector
 * yields the first primary key wrapped in Either.Right, or an empty Maybe when none is primary.
 */
package app.account.data

import app.account.domain.flatMapMaybe
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal object PrimaryKeySelectorMapper : Function<p.b.a<*, List<AccountKey>>, Maybe<out p.b.a<*, AccountKey>>> {
    override fun apply(either: p.b.a<*, List<AccountKey>>): Maybe<out p.b.a<*, AccountKey>> {
        return either.flatMapMaybe(PrimaryAccountKeySelector)
    }
}
