package app.cardcache

/**
 * K appears only as input, which allows the in-variance.
 */
interface KeyedCache<in K> {
    fun removeMatching(predicate: (K) -> Boolean)
    fun evict(key: K)
    fun clear()
    /**
     * True only when an entry for key was actually removed.
     */
    fun remove(key: K): Boolean
}
