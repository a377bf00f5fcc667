/*
 * Rx filter predicate that delegates entirely to the result's c.
 */
package app.zennevia

import io.reactivex.functions.Predicate
import p.b.a
import p.b.c

internal object HasValueFilter : Predicate<a<*, *>> {
    override fun test(result: a<*, *>): Boolean {
        return result.c()
    }
}
