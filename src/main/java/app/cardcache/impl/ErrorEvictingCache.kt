/*
 * Wraps another Result cache so that only successful responses stay cached. Every other operation
 * passes straight through.
 */
package app.cardcache.impl

import app.cardcache.LoadingCache
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * Evicts the key again unless the loaded result is a successful response.
 */
internal class ErrorEvictingCache<K, V>(private val innerCache: LoadingCache<K, Result<V>>)
    : LoadingCache<K, Result<V>> {
    override fun getOrLoad(key: K, orElseResult: (K) -> Single<Result<V>>): Single<Result<V>> = innerCache
        .getOrLoad(key, orElseResult)
        .doOnSuccess {
            // This runs after the inner cache has stored the value. An error Result, a null
            // response or a status outside 200..299 falls through to remove, so the next call
            // reloads.
            if (!it.isError && it.response()?.isSuccessful == true) {
                return@doOnSuccess
            }

            remove(key)
        }

    override fun removeMatching(predicate: (K) -> Boolean) = innerCache.removeMatching(predicate)
    override fun evict(key: K) = innerCache.evict(key)
    override fun clear() = innerCache.clear()
    override fun remove(key: K): Boolean = innerCache.remove(key)
}
