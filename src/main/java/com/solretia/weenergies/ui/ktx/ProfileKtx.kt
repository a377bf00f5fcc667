package com.solretia.weenergies.ui.ktx

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/** The live data's values reach onValue while the screen is started. */
fun <T> LifecycleOwner.whenStarted(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** A view model's events reach onValue while the screen is started. */
fun <T> LifecycleOwner.whenStarted(eventSource: Publisher<T>, onValue: (T) -> Unit) = observe(this, eventSource, onValue)

/** Takes the focus once the view is laid out (a screen just opened). */
fun View.requestFocusDelayed() {
    post { requestFocus() }
}
