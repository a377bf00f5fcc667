/*
 * Adapts a plain seven-argument function into an RxJava Function7 over Either results, so it can
 * be passed where RxJava expects one, such as a seven-source combineLatest.
 */
package app.common

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import io.reactivex.functions.Function7

class SevenWayCombiner<T1, T2, T3, T4, T5, T6, T7, R>(
    val combiner: (T1, T2, T3, T4, T5, T6, T7) -> R
) : Function7<
    Either<Any?, T1>,
    Either<Any?, T2>,
    Either<Any?, T3>,
    Either<Any?, T4>,
    Either<Any?, T5>,
    Either<Any?, T6>,
    Either<Any?, T7>,
    Either<Any?, R>> {

    /**
     * The error side is Any?, so inputs with different failure types can be mixed; if any argument
     * is a Left, a Left is returned and combiner is not called.
     */
    override fun apply(
        ea: Either<Any?, T1>,
        eb: Either<Any?, T2>,
        ec: Either<Any?, T3>,
        ed: Either<Any?, T4>,
        ee: Either<Any?, T5>,
        ef: Either<Any?, T6>,
        eg: Either<Any?, T7>
    ): Either<Any?, R> =
        // Combines the values only if all seven results are successful.
        Either.applicative<Any?>().map(ea, eb, ec, ed, ee, ef, eg) { (a, b, c, d, e, f, g) ->
            combiner(a, b, c, d, e, f, g)
        }.fix()
}
