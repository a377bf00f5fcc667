package app.account.data

import com.solretia.weenergies.models.AccountKey
import io.reactivex.Maybe
import arrow.core.Either

// Emits the primary key; completes empty when no key is primary.
internal object PrimaryAccountKeySelector : (List<AccountKey>) -> Maybe<out p.b.a<*, AccountKey>> {
    override fun invoke(it: List<AccountKey>): Maybe<out p.b.a<*, AccountKey>> {
        return (if (it.none { it.isPrimary }) Maybe.empty() else Maybe.just(Either.Right(it.first { it.isPrimary })))
    }
}
