package com.solretia.weenergies.util.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import org.reactivestreams.Publisher

/** Hands each value of [publisher] to [onNext] while this screen's lifecycle allows ([observe]). */
fun <T> LifecycleOwner.obs(publisher: Publisher<T>, onNext: (T) -> Unit) = observe(this, publisher, onNext)
