/*
 * Replaces the AtomicCache's single pair with the newly loaded one.
 */
package app.cardcache.impl

import io.reactivex.functions.Consumer

internal class AtomicStoreConsumer<K, V>(private val cache: AtomicCache<K, V>, val key: K) : Consumer<V> {
    override fun accept(value: V) {
        cache.state.set(key to value)
    }
}
