/*
 * Caches many values in a ConcurrentHashMap. A miss loads through a shared SingleCache, and each
 * successful result is stored under its key.
 */
package app.cardcache.impl

import app.cardcache.LoadingCache
import app.common.SingleCache
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

internal class ConcurrentMapCache<K, V>(private val sharedSingleSub: SingleCache<V> = SingleCache()) : LoadingCache<K, V> {
    internal val entries = ConcurrentHashMap<K, V>()

    /**
     * Iterator removal works on this map's weakly consistent iterator, and entries added during
     * the scan may be missed.
     */
    override fun removeMatching(predicate: (K) -> Boolean) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next().key)) {
                iterator.remove()
            }
        }
    }

    /**
     * The cast widens the loader to take Any?. key!! throws on a null key before any lookup runs,
     * and getOrCreate is invoked even on a hit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getOrLoad(key: K, orElseResult: (K) -> Single<V>): Single<V> =
        (entries[key]?.let { Maybe.just<V>(it) } ?: Maybe.empty<V>())
            .switchIfEmpty(
                sharedSingleSub.getOrCreate(key!!, orElseResult as (Any?) -> Single<V>)
                    .doOnSuccess(StoreValueConsumer(this, key))
            )

    override fun evict(key: K) { entries.remove(key) }
    override fun clear() { entries.clear() }
    override fun remove(key: K) = entries.remove(key) != null
}
