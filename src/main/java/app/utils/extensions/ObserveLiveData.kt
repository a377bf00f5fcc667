package app.utils.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/**
 * [observe] under the name the usage cards call it by: each value the live data publishes goes to
 * onValue while the screen lives.
 */
fun <T> LifecycleOwner.observeLiveData(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/**
 * A view model's event stream (a PublisherDeferrer's select), observed through live data of its
 * own, so its values reach onValue only while the screen is started.
 */
fun <T> LifecycleOwner.observeLiveData(publisher: Publisher<T>, onValue: (T) -> Unit) =
    observe(app.analytics.ScreenLiveData(publisher), onValue)
