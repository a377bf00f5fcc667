package com.solretia.weenergies.ui.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import org.reactivestreams.Publisher

/** reactOnMainThread for a view model's event stream (observe). */
fun <T> LifecycleOwner.reactOnMainThread(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(publisher, onValue)
