/*
 * Writes a loaded value into a ConcurrentMapCache under its key.
 */
package app.cardcache.impl

import io.reactivex.functions.Consumer

internal class StoreValueConsumer<K, V>(private val cache: ConcurrentMapCache<K, V>, val key: K) : Consumer<V> {
    override fun accept(value: V) {
        cache.entries[key] = value
    }
}
