package app.account.data

import io.reactivex.Flowable
import io.reactivex.functions.Function

// Splits a successful list into one success per element; a failure is emitted once.
internal object ListLifter : Function<p.b.a<*, *>, Flowable<p.b.a<*, *>>> {
    override fun apply(either: p.b.a<*, *>): Flowable<p.b.a<*, *>> {
        // The cast on the p.b.a.c branch throws ClassCastException when its payload is not
        // Iterable.
        return when (either) {
            is p.b.a.c -> (either.i as Iterable<*>).map { p.b.a.c(it) }
            is p.b.a.b -> listOf(p.b.a.b(either.i))
        }.let { Flowable.fromIterable(it) }
    }
}
