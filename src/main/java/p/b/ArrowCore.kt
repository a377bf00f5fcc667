// Joins the shrinker names of package p.b to arrow.core (arrow-core-data 0.10.5).
package p.b

import arrow.core.Either
import arrow.core.Id
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple7

typealias a<A, B> = Either<A, B>
typealias o_2 = None
typealias p_2<A> = Option<A>
typealias p<A> = Option<A>
typealias q_2<A> = Some<A>
typealias j<A> = Id<A>
typealias t_2<A, B, C, D> = Tuple4<A, B, C, D>
typealias u_2<A, B, C, D, E> = Tuple5<A, B, C, D, E>
typealias w_2<A, B, C, D, E, F, G> = Tuple7<A, B, C, D, E, F, G>

// Either: companion field h, value field i of Left/Right, exists/isLeft/isRight/map.
val Either.Companion.h: Either.Companion get() = this
val <A> Either.Left<A>.i: A get() = a
val <B> Either.Right<B>.i: B get() = b
fun <A, B> Either<A, B>.a(predicate: (B) -> Boolean): Boolean = exists(predicate)
fun <A, B> Either<A, B>.b(): Boolean = isLeft()
fun <A, B> Either<A, B>.c(): Boolean = isRight()
fun <A, B, C> Either<A, B>.d(f: (B) -> C): Either<A, C> = map(f)

// The p.b.Result spelling: Success/Failure are Either.Right/Either.Left, value/error their field.
val <B> Either.Right<B>.value: B get() = b
val <A> Either.Left<A>.value: A get() = a
val <A> Either.Left<A>.error: A get() = a

// Option / None / Some: isDefined/map/orNull, the None instance h, the Some value h.
fun <A> Option<A>.a(): Boolean = isDefined()
fun <A, B> Option<A>.c(f: (A) -> B): Option<B> = map(f)
fun <A> Option<A>.d(): A? = orNull()
val None.h: None get() = this
val <A> Some<A>.h: A get() = t

// Id: the value h.
val <A> Id<A>.h: A get() = extract()

// Tuple5 / Tuple7 fields.
val <A> Tuple5<A, *, *, *, *>.h: A get() = a
val <B> Tuple5<*, B, *, *, *>.i: B get() = b
val <C> Tuple5<*, *, C, *, *>.j_2: C get() = c
val <D> Tuple5<*, *, *, D, *>.k: D get() = d
val <E> Tuple5<*, *, *, *, E>.l_2: E get() = e
val <A> Tuple7<A, *, *, *, *, *, *>.h: A get() = a
val <B> Tuple7<*, B, *, *, *, *, *>.i: B get() = b
val <C> Tuple7<*, *, C, *, *, *, *>.j_2: C get() = c
val <D> Tuple7<*, *, *, D, *, *, *>.k: D get() = d
val <E> Tuple7<*, *, *, *, E, *, *>.l_2: E get() = e
val <F> Tuple7<*, *, *, *, *, F, *>.m: F get() = f
val <G> Tuple7<*, *, *, *, *, *, G>.n: G get() = g
