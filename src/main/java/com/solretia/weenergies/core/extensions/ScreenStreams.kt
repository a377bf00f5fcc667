package com.solretia.weenergies.core.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import app.data.live.RxLiveData
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Hands each value of [liveData] to [onValue] on the main thread while the screen lives. */
fun <T> LifecycleOwner.forUi(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** [forUi] for a view model's event stream. */
fun <T> LifecycleOwner.forUi(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(app.analytics.ScreenLiveData(publisher), onValue)

/** Shows [spinner] until the stream's first value. */
fun <T> Flowable<T>.switchTo(spinner: LoadingSpinnerViewModel?): Flowable<T> = withLoadingSpinner(spinner)

/** [forUi] under the name the payment arrangement's info carousel observes by. */
fun <T> LifecycleOwner.observeOrError(liveData: RxLiveData<T>, onValue: (T) -> Unit) = forUi(liveData, onValue)

/** [forUi] of an event stream under the same name. */
fun <T> LifecycleOwner.observeOrError(publisher: Publisher<T>, onValue: (T) -> Unit) = forUi(publisher, onValue)
