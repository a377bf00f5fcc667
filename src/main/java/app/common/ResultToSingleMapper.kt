package app.common

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ResultToSingleMapper<L, T, R>(private val transform: (T) -> SingleSource<Either<L, R>>) :
                Function<Either<L, List<T>>, Single<Either<L, List<R>>>> {
	/**
	 * Maps every item of the success list through [transform] and combines
	 * the resulting values into a single [Either].
	 */
	@Suppress("UNCHECKED_CAST")
	override fun apply(it: Either<L, List<T>>): Single<Either<L, List<R>>> {
		// Transforms run one after another in input order; a failing SingleSource errors the whole
		// Single.
		val results = it.map { inputList ->
			Observable.fromIterable(inputList).concatMapSingle { input -> transform(input) }.toList()
		}
		// A Left input is re-emitted without calling transform.
		return when (results) {
			is Either.Left -> Single.just<Either<L, List<R>>>(results)
			is Either.Right ->
				results.b.map(ResultListCombiner.combiner as ResultListCombiner<L, R>)
		}
	}
}
