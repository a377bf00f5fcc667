package app.api.rx

import io.reactivex.Single

/** One run of the source shared by every subscriber: its answer is kept and replayed. */
fun <T> Single<T>.shared(): Single<T> = cache()
