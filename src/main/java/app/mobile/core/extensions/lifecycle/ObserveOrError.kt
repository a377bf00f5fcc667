package app.mobile.core.extensions.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/** Hands each value of [liveData] (a result: a value or an error to show) to [onValue] while the screen lives. */
fun <T> LifecycleOwner.observeOrError(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** The same for a publisher, observed through live data. */
fun <T> LifecycleOwner.observeOrError(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(app.analytics.ScreenLiveData(publisher), onValue)
