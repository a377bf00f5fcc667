/*
 * Passes PositiveCountPredicate to the result's d member; the predicate answers true for counts
 * above zero.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.d

object PositiveCountMapper : Function<p.b.a<DataError, Int>, p.b.a<DataError, Boolean>> {
    override fun apply(it: p.b.a<DataError, Int>): p.b.a<DataError, Boolean> = it.d(
        PositiveCountPredicate
    )
}
