// Joins t.o.g (kotlin.collections.CollectionsKt): S = plus(element), e = asSequence.
package t.o

object g {
    fun <T> S(collection: Collection<T>, element: T): List<T> = collection.plus(element)
    fun <T> e(iterable: Iterable<T>): Sequence<T> = iterable.asSequence()
}
