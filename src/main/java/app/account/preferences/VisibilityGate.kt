/*
 * Takes the enabled-flag result and passes a new VisibilityLookup as the transform to
 * flatMapSingle, giving it this gate so it can reach the view model's stores.
 */
package app.account.preferences

import app.account.domain.DataError
import app.client.core.domain.flatMapSingle
import io.reactivex.Single
import io.reactivex.functions.Function

class VisibilityGate(
    val cardStore: AccountPreferencesViewModel
) : Function<p.b.a<DataError, Boolean>, Single<p.b.a<DataError, Int>>> {
    override fun apply(t: p.b.a<DataError, Boolean>): Single<p.b.a<DataError, Int>> =
        t.flatMapSingle(transform = VisibilityLookup(this))
}
