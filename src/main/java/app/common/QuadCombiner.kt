/*
 * Joins four Either results through function when all four are Right; if any is a Left, the result
 * is a Left and function is never called.
 */
package app.common

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import io.reactivex.functions.Function4

class QuadCombiner<L, T1, T2, T3, T4, R>(private val function: (T1, T2, T3, T4) -> R) :
		Function4<Either<L, T1>, Either<L, T2>, Either<L, T3>, Either<L, T4>, Either<L, R>> {
	override fun apply(ea: Either<L, T1>, eb: Either<L, T2>, ec: Either<L, T3>, ed: Either<L, T4>): Either<L, R> =
			Either.applicative<L>()
					.map(ea, eb, ec, ed) { (a, b, c, d) -> function(a, b, c, d) }
					.fix()
}
