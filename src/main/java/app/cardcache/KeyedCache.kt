/*
 * Key-based removal for caches: by key, by predicate, or everything.
 */
package app.cardcache

interface KeyedCache<K> {
    fun removeMatching(predicate: (K) -> Boolean)
    fun evict(key: K)
    fun clear()
    fun remove(key: K): Boolean
}
