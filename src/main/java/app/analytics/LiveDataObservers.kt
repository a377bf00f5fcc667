package app.analytics

import androidx.lifecycle.LifecycleOwner
import app.data.live.ResultObserver
import app.data.live.RxLiveData
import app.data.live.RxLiveDataHost
import app.data.live.rethrowingErrorHandler

/**
 * Hands each value the live data publishes to onValue for as long as the screen lives; an error is
 * thrown on. A screen that is an RxLiveDataHost observes through its host owner.
 *
 * observe is the implementation; observeResult and observeState are the same under the names the
 * screens call it by.
 */
fun <T> LifecycleOwner.observe(liveData: RxLiveData<T>, onValue: (T) -> Unit) {
    val host = this as? RxLiveDataHost
    if (host != null) {
        with(host) { liveData.observeOrError(onValue = onValue) }
    } else {
        liveData.observe(this, ResultObserver(onValue, rethrowingErrorHandler))
    }
}

fun <T> LifecycleOwner.observeResult(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** [observeResult] for a view model's publisher (a card's state stream or one of its relays), through live data. */
fun <T> LifecycleOwner.observeResult(publisher: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) =
    observe(ScreenLiveData(publisher), onValue)

/** [observeResult] with the screen given first, as the add-card screen calls it. */
@JvmName("observeResultOf")
fun <T> observeResult(screen: LifecycleOwner, liveData: RxLiveData<T>, onValue: (T) -> Unit) = screen.observe(liveData, onValue)

fun <T> LifecycleOwner.observeState(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** Observes a view model's publisher (e.g. one of its relays) through live data, as [observe] does. */
fun <T> LifecycleOwner.collectBy(publisher: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) =
    observe(ScreenLiveData(publisher), onValue)
