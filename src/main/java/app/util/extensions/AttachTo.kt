package app.util.extensions

import arrow.core.Either
import arrow.core.flatMap
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

/**
 * Attaches the first value of [other] to the result of [single]: both values as a pair, or the
 * first error of the two.
 */
fun <L, A, B> attachTo(single: Single<Either<L, A>>, other: Publisher<Either<L, B>>): Single<Either<L, Pair<A, B>>> =
    single.zipWith(Flowable.fromPublisher(other).firstOrError(), BiFunction { first, second ->
        first.flatMap { a -> second.map { b -> Pair(a, b) } }
    })
