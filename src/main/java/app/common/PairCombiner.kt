/*
 * Joins two Either results through function when both are Right; if either is a Left, the result
 * is a Left and function is not called.
 */
package app.common

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import io.reactivex.functions.BiFunction

class PairCombiner<L, T1, T2, R>(private val function: (T1, T2) -> R) :
		BiFunction<Either<L, T1>, Either<L, T2>, Either<L, R>> {
	override fun apply(ea: Either<L, T1>, eb: Either<L, T2>): Either<L, R> =
			Either.applicative<L>()
					.map(ea, eb) { (a, b) -> function(a, b) }
					.fix()
}
