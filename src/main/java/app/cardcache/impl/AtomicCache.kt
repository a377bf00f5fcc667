/*
 * Caches at most one key-value pair in an atomic reference. A miss goes to a shared SingleCache
 * loader, and each successful load stores its pair over the previous one. Removals retry
 * compare-and-set until the pair they inspected is still current.
 */
package app.cardcache.impl

import app.cardcache.LoadingCache
import app.common.SingleCache
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

internal class AtomicCache<K, V>(private val sharedSingleSub: SingleCache<V> = SingleCache()) : LoadingCache<K, V> {
    internal val state: AtomicReference<Pair<K, V>?> = AtomicReference(null)

    /**
     * Example: holding (A, x), a predicate true for A clears the slot. A false one writes the same
     * pair back, so the CAS succeeds unchanged.
     */
    override fun removeMatching(predicate: (K) -> Boolean) {
        var current: Pair<K, V>?
        var next: Pair<K, V>?
        do {
            current = state.get()
            next = current
            if (next != null && predicate(next.first)) {
                next = null
            }
        } while(!state.compareAndSet(current, next))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOrLoad(key: K, orElseResult: (K) -> Single<V>): Single<V> {
        val current = state.get()
        // Only the single stored entry is cached, and only for its own key
        val cached = if (current != null && key == current.first) current.second else null
        // getOrCreate runs on every call, hit or miss, but switchIfEmpty subscribes to its Single
        // only on a miss. A hit for another key is a miss, so loading B drops A.
        return (if (cached != null) Maybe.just<V>(cached) else Maybe.empty<V>())
            .switchIfEmpty(
                sharedSingleSub.getOrCreate(key!!, orElseResult as (Any?) -> Single<V>)
                    .doOnSuccess(AtomicStoreConsumer(this, key))
            )
    }

    override fun evict(key: K) { remove(key) }

    override fun clear() { state.set(null) }

    /**
     * Only clears the slot when it holds this exact key.
     */
    override fun remove(key: K): Boolean {
        var current: Pair<K, V>?
        var next: Pair<K, V>?
        do {
            current = state.get()
            next = current
            if (next != null && key == next.first) {
                next = null
            }
        } while (!state.compareAndSet(current, next))
        return current?.first == key
    }
}
