// Joins t.x.r_2 (kotlin.sequences.SequencesKt): d = filter, j = map, q = toList.
package t.x

object r_2 {
    fun <T> d(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)
    fun <T, R> j(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)
    fun <T> q(sequence: Sequence<T>): List<T> = sequence.toList()
}
