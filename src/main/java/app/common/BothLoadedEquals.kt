/*
 * Passes only when c() is true for both values and they are equal.
 */
package app.common

import io.reactivex.functions.BiPredicate
import p.b.c

object BothLoadedEquals : BiPredicate<p.b.a<*, *>, p.b.a<*, *>> {
    override fun test(lhs: p.b.a<*, *>, rhs: p.b.a<*, *>): Boolean =
        lhs.c() && rhs.c() && lhs == rhs
}
