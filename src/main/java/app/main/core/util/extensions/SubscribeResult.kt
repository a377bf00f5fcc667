package app.main.core.util.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Observes a result's live data while this screen is alive. */
fun <T> LifecycleOwner.subscribeResult(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)
