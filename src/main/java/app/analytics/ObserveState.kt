package app.analytics

import androidx.lifecycle.LifecycleOwner
import org.reactivestreams.Publisher

/** [observeState] for a view model's publisher (one of its subjects), through live data. */
fun <T> LifecycleOwner.observeState(publisher: Publisher<T>, onValue: (T) -> Unit) =
    observe(ScreenLiveData(publisher), onValue)
