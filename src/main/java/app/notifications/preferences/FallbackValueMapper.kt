/*
 * Reduces an Int result to a plain Int through o.u.a.k, passing a lambda that returns fallback.
 */
package app.notifications.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function

class FallbackValueMapper(val fallback: Int) : Function<p.b.a<DataError, Int>, Int> {
    override fun apply(result: p.b.a<DataError, Int>) = o.u.a.k(result) { fallback } as Int
}
