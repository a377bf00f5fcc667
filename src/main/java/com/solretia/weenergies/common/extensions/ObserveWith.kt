package com.solretia.weenergies.common.extensions

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

/** Delivers the stream's items on [scheduler]. */
fun <T> Flowable<T>.observeWith(scheduler: Scheduler): Flowable<T> = observeOn(scheduler)

/** Delivers the single's result on [scheduler]. */
fun <T> Single<T>.observeSingleWith(scheduler: Scheduler): Single<T> = observeOn(scheduler)
