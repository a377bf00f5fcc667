package app.util.caching

import app.cardcache.LoadingCache
import app.cardcache.impl.ErrorEvictingCache
import retrofit2.adapter.rxjava2.Result

/**
 * Wraps [cache] so that a failed response is not kept: the next request for its key loads again.
 * The cache stores the responses as they come (its own type argument names what they carry; the
 * caches hold values of any type alike).
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> evictingErrors(cache: LoadingCache<K, V>): LoadingCache<K, Result<V>> =
    ErrorEvictingCache(cache as LoadingCache<K, Result<V>>)
