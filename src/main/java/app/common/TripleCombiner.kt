/*
 * Joins three Either results through function when all three are Right; if any is a Left, the
 * result is a Left and function is never called.
 */
package app.common

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import io.reactivex.functions.Function3

class TripleCombiner<L, T1, T2, T3, R>(private val function: (T1, T2, T3) -> R) :
		Function3<Either<L, T1>, Either<L, T2>, Either<L, T3>, Either<L, R>> {
	override fun apply(ea: Either<L, T1>, eb: Either<L, T2>, ec: Either<L, T3>): Either<L, R> =
			Either.applicative<L>()
					.map(ea, eb, ec) { (a, b, c) -> function(a, b, c) }
					.fix()
}
