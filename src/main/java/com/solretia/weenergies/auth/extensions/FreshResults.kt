package com.solretia.weenergies.auth.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import org.reactivestreams.Publisher

/** Each event a view model publishes from now on goes to onValue while the screen lives. */
fun <T> LifecycleOwner.freshResults(events: Publisher<T>, onValue: (T) -> Unit) = observe(this, events, onValue)
