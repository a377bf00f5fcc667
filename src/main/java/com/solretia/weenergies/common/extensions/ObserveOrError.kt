package com.solretia.weenergies.common.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each value of the live data, a success or an error, to [onValue] while the screen is started (app.analytics.observe). */
fun <T> LifecycleOwner.observeOrError(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)
