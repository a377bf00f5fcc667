/*
 * Passes the screen observers on to app.mobile.core's observeOrError, imported under another name
 * so these same-named functions don't call themselves.
 */
package app.client.core.extensions.fragment

import androidx.lifecycle.LifecycleOwner
import app.data.live.RxLiveData
import org.reactivestreams.Publisher
import app.mobile.core.extensions.lifecycle.observeOrError as observeWhileAlive

/** The screen observers under the package SelveNexFragment imports them from. */
fun <T> LifecycleOwner.observeOrError(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observeWhileAlive(liveData, onValue)

/**
 * The overload for any reactive-streams Publisher rather than live data.
 */
fun <T> LifecycleOwner.observeOrError(publisher: Publisher<T>, onValue: (T) -> Unit) = observeWhileAlive(publisher, onValue)
