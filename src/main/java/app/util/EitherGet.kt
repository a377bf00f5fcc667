package app.util

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.getOrElse as arrowGetOrElse

/** The value of a success, else [default]'s answer (arrow's getOrElse). */
fun <B> Either<*, B>.getOrElse(default: () -> B): B = arrowGetOrElse(default)

/** Chains a step that may fail on a success (arrow's flatMap). */
fun <A, B, C> Either<A, B>.doFlatMap(f: (B) -> Either<A, C>): Either<A, C> = flatMap(f)
