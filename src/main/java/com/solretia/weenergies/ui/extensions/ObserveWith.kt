package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each value of the live data to [onValue] while this screen is started (app.analytics.observe). */
fun <T> LifecycleOwner.observeWith(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** Hands each value to [observer], for a live data whose value type the caller's cast left open. */
@Suppress("UNCHECKED_CAST")
@JvmName("observeWithObserver")
fun <T> LifecycleOwner.observeWith(liveData: RxLiveData<*>, observer: Function1<T, Unit>) = observe(liveData as RxLiveData<T>, observer)
