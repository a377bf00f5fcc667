package app.analytics

import app.common.CombineLatest5
import app.common.PairCombiner
import app.common.QuadCombiner
import app.common.SevenWayCombiner
import app.common.TripleCombiner
import arrow.core.Either
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function7

/*
 * Lifts a plain function of the values into a function of results, for Flowable.combineLatest,
 * Flowable.zip and Single.zip: when every input is Right the result is Right of the function's
 * value; otherwise it is the first Left in argument order, and the function is not called.
 *
 * lift is the one implementation; the other names are the same function under the names the
 * screens call it by.
 */

fun <L, A, B, R> Either.Companion.lift(f: (A, B) -> R): BiFunction<Either<L, A>, Either<L, B>, Either<L, R>> =
    PairCombiner(f)

fun <L, A, B, C, R> Either.Companion.lift(f: (A, B, C) -> R): Function3<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, R>> =
    TripleCombiner(f)

fun <L, A, B, C, D, R> Either.Companion.lift(f: (A, B, C, D) -> R): Function4<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, R>> =
    QuadCombiner(f)

/** A Left keeps its value, so the cast only restores the error type that CombineLatest5 leaves open. */
@Suppress("UNCHECKED_CAST")
fun <L, A, B, C, D, E, R> Either.Companion.lift(f: (A, B, C, D, E) -> R): Function5<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, R>> =
    CombineLatest5(f) as Function5<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, R>>

/** As for five inputs: SevenWayCombiner passes the first Left on unchanged. */
@Suppress("UNCHECKED_CAST")
fun <L, A, B, C, D, E, F, G, R> Either.Companion.lift(f: (A, B, C, D, E, F, G) -> R): Function7<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, F>, Either<L, G>, Either<L, R>> =
    SevenWayCombiner(f) as Function7<Either<L, A>, Either<L, B>, Either<L, C>, Either<L, D>, Either<L, E>, Either<L, F>, Either<L, G>, Either<L, R>>

// Two inputs.
fun <L, A, B, R> Either.Companion.lift2(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.combiner(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.combine(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.combine2(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.combineResults(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.zipper(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.zip(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.binaryZip(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.resultZipper(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.resultBiFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.resultCombiner2(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.toBiFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.liftBiFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.liftToBiFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.biFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.asBiFunction(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.biCombiner(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.eitherCombiner(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.indexedPair(f: (A, B) -> R) = lift<L, A, B, R>(f)
fun <L, A, B, R> Either.Companion.asResultsCombiner(f: (A, B) -> R) = lift<L, A, B, R>(f)

// Three inputs.
fun <L, A, B, C, R> Either.Companion.lift3(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.combiner(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.combine(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.combine3(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.combineResults3(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.combineResults(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.zipper(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.toFunction3(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.asFunction3(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.triCombiner(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)
fun <L, A, B, C, R> Either.Companion.mapN(f: (A, B, C) -> R) = lift<L, A, B, C, R>(f)

// Four inputs.
fun <L, A, B, C, D, R> Either.Companion.combine4(f: (A, B, C, D) -> R) = lift<L, A, B, C, D, R>(f)
fun <L, A, B, C, D, R> Either.Companion.resultFunction4(f: (A, B, C, D) -> R) = lift<L, A, B, C, D, R>(f)
fun <L, A, B, C, D, R> Either.Companion.asResultsCombineWithDataError(f: (A, B, C, D) -> R) = lift<L, A, B, C, D, R>(f)

// Five inputs.
fun <L, A, B, C, D, E, R> Either.Companion.lift5(f: (A, B, C, D, E) -> R) = lift<L, A, B, C, D, E, R>(f)
fun <L, A, B, C, D, E, R> Either.Companion.resultCombiner5(f: (A, B, C, D, E) -> R) = lift<L, A, B, C, D, E, R>(f)

// Seven inputs.
fun <L, A, B, C, D, E, F, G, R> Either.Companion.resultFunction7(f: (A, B, C, D, E, F, G) -> R) = lift<L, A, B, C, D, E, F, G, R>(f)
