package app.common

import app.analytics.toCachedSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Entries exist only while a request is pending; a success or error removes them, so the next call
 * fetches again.
 */
internal class SingleCache<V> {
    private val cache = ConcurrentHashMap<Any, Pair<Single<V>, AtomicReference<Disposable>>>()

    fun getOrCreate(key: Any, getSingleForId: (Any) -> Single<V>): Single<V> {
        // Check for it in the cache then return the cached version.
        val cached = cache[key]
        if (cached != null) {
            return cached.first
        }

        // Stays empty until the first subscribe, so removal before that disposes nothing.
        val disposable = AtomicReference<Disposable>()

        // If it's not there then build the single, keeping its subscription so that the entry can be removed and disposed.
        val single = Single.defer { getSingleForId(key) }
            .doOnSubscribe {
                disposable.set(it)
            }
            .doOnError {
                // Removing on failure lets the next getOrCreate for this key build a fresh single.
                cache.remove(key)?.second?.get()?.dispose()
            }
            .doAfterSuccess {
                cache.remove(key)?.second?.get()?.dispose()
            }
            .toCachedSingle()

        // Store it unless another caller stored one first, in which case that one is returned.
        val pair = single to disposable
        return cache.putIfAbsent(key, pair)?.first ?: single
    }
}
