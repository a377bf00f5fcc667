package util.either

import arrow.core.Either
import arrow.core.flatMap as arrowFlatMap

/** Chains a step that may fail on a success (arrow's flatMap). */
fun <A, B, C> Either<A, B>.flatMap(f: (B) -> Either<A, C>): Either<A, C> = arrowFlatMap(f)
