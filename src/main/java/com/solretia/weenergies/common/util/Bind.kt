package com.solretia.weenergies.common.util

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import org.reactivestreams.Publisher

/** Hands each value that the publisher emits to onValue while the screen lives. */
fun <T> LifecycleOwner.bind(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(this, publisher, onValue)
