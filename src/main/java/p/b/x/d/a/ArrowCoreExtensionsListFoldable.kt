// Joins p.b.x.d.a.a (arrow.core.extensions.list.foldable) to List.firstOrNone.
package p.b.x.d.a

import arrow.core.Option
import arrow.core.extensions.list.foldable.firstOrNone

object a {
    /**
     * Returns Some of the first matching element, else None; b gives None for an empty list.
     */
    fun <A> a(list: List<A>, predicate: (A) -> Boolean): Option<A> = list.firstOrNone(predicate)
    fun <A> b(list: List<A>): Option<A> = list.firstOrNone()
}

/**
 * The same search as a.a, called on the list itself.
 */
fun <A> List<A>.a(predicate: (A) -> Boolean): Option<A> = firstOrNone(predicate)
