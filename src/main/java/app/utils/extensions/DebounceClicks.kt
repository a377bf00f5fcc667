package app.utils.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import butterknife.internal.DebouncingOnClickListener
import org.reactivestreams.Publisher

/**
 * Taps on the view go through ButterKnife's debouncer, so a tap on it and a tap on another
 * debounced view (the toolbar's save) in the same frame count once.
 */
fun View.debounceClicks() = setOnClickListener(object : DebouncingOnClickListener() {
    override fun doClick(v: View) = Unit
})

/** A view model's events reach onValue while the screen lives; an error is thrown on. */
fun <T> LifecycleOwner.observeOrError(events: Publisher<T>, onValue: (T) -> Unit) = observe(this, events, onValue)
