package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/** Hands each value of the live data to onValue while the screen lives. */
fun <T> LifecycleOwner.observeWith(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** The same for a view model stream. */
fun <T> LifecycleOwner.observeWith(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(publisher, onValue)

/** Hands each value to [observer], for a live data whose value type the caller's cast left open. */
@Suppress("UNCHECKED_CAST")
@JvmName("observeWithObserver")
fun <T> LifecycleOwner.observeWith(liveData: RxLiveData<*>, observer: Function1<T, Unit>) = observe(liveData as RxLiveData<T>, observer)
