package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each value of the live data to onValue on the main thread while the screen lives. */
fun <T> LifecycleOwner.applyOrPost(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)
