/*
 * A cache that returns a stored value or loads it through a Single.
 */
package app.cardcache

import io.reactivex.Single

interface LoadingCache<K, V> : KeyedCache<K> {
    fun getOrLoad(key: K, orElseResult: (K) -> Single<V>): Single<V>
}
