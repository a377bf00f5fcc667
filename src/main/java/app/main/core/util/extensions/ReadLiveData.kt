package app.main.core.util.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/** [observe] under the name the autopay account selection calls: each value of the live data while the screen is started. */
fun <T> LifecycleOwner.readLiveData(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** [observe] under the name the autopay account selection calls: each item of the stream while the screen is started. */
fun <T> LifecycleOwner.readLiveData(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(publisher, onValue)
