package app.util

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Runs the request off the main thread and hands its result to [observeOn]. */
fun <T> Single<T>.withSchedulers(observeOn: Scheduler): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(observeOn)
