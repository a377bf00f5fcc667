package app.analytics

import androidx.lifecycle.LifecycleOwner
import app.data.live.PublisherLiveData
import org.reactivestreams.Publisher

/**
 * Hands each value that the publisher emits to onNext while the screen lives, as [observe] does
 * for live data; the publisher is subscribed through live data of its own.
 */
fun <T> observe(owner: LifecycleOwner, publisher: Publisher<T>, onNext: (T) -> Unit) =
    owner.observe(PublisherLiveData(publisher), onNext)

/** [observe] with the screen as receiver, for the subjects that a view model's holder selects. */
@JvmName("observePublisher")
fun <T> LifecycleOwner.observe(publisher: Publisher<T>, onNext: (T) -> Unit) = observe(this, publisher, onNext)
