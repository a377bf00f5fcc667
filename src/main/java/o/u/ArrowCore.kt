// Joins the arrow.core members of the merged holder o.u.a: A = some, j = Either flatMap, k = Either getOrElse.
package o.u

import arrow.core.Either
import arrow.core.EitherOf
import arrow.core.Option
import arrow.core.flatMap
import arrow.core.getOrElse
import arrow.core.some

object a {
    fun <T> A(value: T): Option<T> = value.some()
    fun <A, B, C> j(either: EitherOf<A, B>, f: (B) -> Either<A, C>): Either<A, C> = either.flatMap(f)
    fun <B> k(either: EitherOf<*, B>, default: () -> B): B = either.getOrElse(default)
}
