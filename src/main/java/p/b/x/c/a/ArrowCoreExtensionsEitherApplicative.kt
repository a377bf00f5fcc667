// Joins p.b.x.c.a.a (arrow.core.extensions.either.applicative) to Either.applicative(): a_4 is the
// instance, g/w/x/y its product overloads (Tuple2..Tuple5) and e its map.
package p.b.x.c.a

import arrow.Kind
import arrow.core.Either
import arrow.core.EitherPartialOf
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.extensions.either.applicative.applicative

/**
 * The functions below are extensions declared inside the object, so callers reach them only in its
 * scope, for example through a_4.run { ... }; a_4 is the object itself.
 */
object a {
    val a_4: a get() = this
    /**
     * With Any? as the left type, lefts of any type pass through; a product returns the first Left
     * it meets.
     */
    private val applicative get() = Either.applicative<Any?>()
    fun <A, B> Kind<EitherPartialOf<Any?>, A>.g(fb: Kind<EitherPartialOf<Any?>, B>) = applicative.run { this@g.product(fb) }
    /**
     * The Unit arguments pick the product overload that flattens a Tuple2 and one more value into
     * a Tuple3; x likewise gives a Tuple4 and y a Tuple5.
     */
    fun <A, B, Z> Kind<EitherPartialOf<Any?>, Tuple2<A, B>>.w(fz: Kind<EitherPartialOf<Any?>, Z>) = applicative.run { this@w.product(fz, Unit) }
    fun <A, B, C, Z> Kind<EitherPartialOf<Any?>, Tuple3<A, B, C>>.x(fz: Kind<EitherPartialOf<Any?>, Z>) = applicative.run { this@x.product(fz, Unit, Unit) }
    fun <A, B, C, D, Z> Kind<EitherPartialOf<Any?>, Tuple4<A, B, C, D>>.y(fz: Kind<EitherPartialOf<Any?>, Z>) = applicative.run { this@y.product(fz, Unit, Unit, Unit) }
    fun <A, B> Kind<EitherPartialOf<Any?>, A>.e(f: (A) -> B) = applicative.run { this@e.map(f) }
}
