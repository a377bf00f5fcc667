package app.analytics

import androidx.lifecycle.LifecycleOwner
import org.reactivestreams.Publisher

/** Hands each item of the publisher to [onNext] while this screen is started, as [observe] does. */
fun <T> LifecycleOwner.consumeBy(publisher: Publisher<T>, onNext: (T) -> Unit) = observe(this, publisher, onNext)
