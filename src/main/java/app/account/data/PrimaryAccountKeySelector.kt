package app.account.data

import com.solretia.weenergies.models.AccountKey
import io.reactivex.Maybe
import arrow.core.Either

// Emits the first key only when at least one key is primary.
internal object PrimaryAccountKeySelector : (List<AccountKey>) -> Maybe<out p.b.a<*, AccountKey>> {
    override fun invoke(it: List<AccountKey>): Maybe<out p.b.a<*, AccountKey>> {
        // The first key is returned even when only a later key is primary: [a, b(primary)] gives
        // a.
        return (if (it.none { it.isPrimary }) Maybe.empty() else Maybe.just(Either.Right(it.first())))
    }
}
