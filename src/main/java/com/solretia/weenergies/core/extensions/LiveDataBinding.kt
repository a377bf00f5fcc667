package com.solretia.weenergies.core.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each value of [liveData] to [onValue] on the main thread while the screen lives (observe). */
fun <T> LifecycleOwner.bind(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)
