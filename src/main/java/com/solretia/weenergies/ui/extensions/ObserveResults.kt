package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.data.live.RxLiveData

/** Hands each result of [source] to onValue while the screen lives. */
fun <T> LifecycleOwner.observeResults(source: RxLiveData<T>, onValue: (T) -> Unit) = observe(source, onValue)
