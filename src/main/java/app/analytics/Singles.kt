package app.analytics

import io.reactivex.Single

/**
 * One shared run of this Single: the first subscriber starts it, later ones get its result.
 */
fun <T> Single<T>.toCachedSingle(): Single<T> = cache()
