/*
 * Turns the enabled flag into a service-choice Int result. When the flag is true, it reads the
 * selected account id, calls `q()` on it and hands each value to flatMapSingle with a
 * ServiceChoiceLookup.
 */
package app.account.preferences

import app.account.domain.DataError
import app.client.core.domain.flatMapSingle
import io.reactivex.Single
import arrow.core.Either
import r.a.Rx.q

class VisibilityLookup(
    val owner: VisibilityGate
) : (Boolean) -> Single<p.b.a<DataError, Int>> {
    // When hidden, no lookup is made and the count is zero.
    override fun invoke(show: Boolean): Single<p.b.a<DataError, Int>> =
        if (show) {
            owner.cardStore.accountsDataStore.selectedAccountId().q()
                .flatMap { it.flatMapSingle(transform = ServiceChoiceLookup(this)) }
        } else Single.just(Either.Right(0))
}
