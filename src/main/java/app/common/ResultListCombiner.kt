/*
 * Turns a list of Either results into one Either: Right holding every value in order, or the first
 * Left met.
 */
package app.common

import arrow.core.Either
import arrow.core.flatMap
import io.reactivex.functions.Function

class ResultListCombiner<L, T> : Function<List<Either<L, T>>, Either<L, List<T>>> {
    /**
     * Example: [Right 1, Left e, Right 3] gives Left e; an empty list gives Right of an empty
     * list.
     */
    override fun apply(listOfResults: List<Either<L, T>>): Either<L, List<T>> =
        listOfResults.fold<Either<L, T>, Either<L, List<T>>>(Either.Right(emptyList())) { acc, result ->
            acc.flatMap { list -> result.map { list + it } }
        }

    companion object {
        /**
         * Shared untyped instance that callers cast to the type parameters they need.
         */
        val combiner = ResultListCombiner<Any?, Any?>()
    }
}
