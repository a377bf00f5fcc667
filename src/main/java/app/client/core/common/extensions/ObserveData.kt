package app.client.core.common.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each value of the live data to [onValue] while the screen is started (app.analytics.observe). */
fun <T> LifecycleOwner.observeData(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)
