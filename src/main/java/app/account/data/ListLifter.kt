package app.account.data

import io.reactivex.Flowable
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

// Splits a successful list into one success per element; a failure is emitted once.
internal object ListLifter : Function<p.b.a<*, *>, Flowable<p.b.a<*, *>>> {
    override fun apply(either: p.b.a<*, *>): Flowable<p.b.a<*, *>> {
        // The cast on the p.b.a.c branch throws ClassCastException when its payload is not
        // Iterable.
        return when (either) {
            is Either.Right -> (either.i as Iterable<*>).map { Either.Right(it) }
            is Either.Left -> listOf(Either.Left(either.i))
        }.let { Flowable.fromIterable(it) }
    }
}
