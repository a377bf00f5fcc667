package app.analytics

import androidx.lifecycle.LifecycleOwner
import app.data.live.PublisherLiveData
import org.reactivestreams.Publisher

/**
 * Hands each value that the publisher emits to onNext while the screen lives, as [observe] does
 * for live data; the publisher is subscribed through live data of its own.
 */
fun <T> observe(owner: LifecycleOwner, publisher: Publisher<T>, onNext: (T) -> Unit) =
    owner.observe(ScreenLiveData(publisher), onNext)

/**
 * Live data over a publisher, made anew for each screen that observes it: its subscription ends with
 * its last observer (when the screen is gone), so a relay (app.common.LatestValueProcessor) that no
 * one else follows drops what it has handed on, instead of handing it again to a screen or step
 * that is shown again.
 */
class ScreenLiveData<T>(publisher: Publisher<T>) : PublisherLiveData<T>(publisher) {
    override fun removeObserver(observer: androidx.lifecycle.Observer<in app.data.live.PublishedData<T>>) {
        super.removeObserver(observer)
        if (!hasObservers()) cancelSubscription()
    }
}

/** [observe] with the screen as receiver, for the subjects that a view model's holder selects. */
@JvmName("observePublisher")
fun <T> LifecycleOwner.observe(publisher: Publisher<T>, onNext: (T) -> Unit) = observe(this, publisher, onNext)
