package app.util.ext

import io.reactivex.Scheduler
import io.reactivex.Single

/** The threads a request runs on ([io]) and is answered on ([ui]). */
class RxSchedulers(val io: Scheduler, val ui: Scheduler)

fun <T> Single<T>.applySchedulers(schedulers: RxSchedulers): Single<T> =
    subscribeOn(schedulers.io).observeOn(schedulers.ui)
