package com.solretia.weenergies.common.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.analytics.toCurrencyText
import app.common.ResourceText
import app.data.live.RxLiveData
import org.reactivestreams.Publisher

/** The amount as dollars and cents, e.g. "$142.37". */
fun Double.formatAmount(): ResourceText = toCurrencyText()

/** [observe] under the name the usage chart calls it by. */
fun <T> LifecycleOwner.observeIn(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/**
 * A view model's event stream (a PublisherDeferrer's select), observed through live data of its
 * own, so its values reach onValue only while the screen is started.
 */
fun <T> LifecycleOwner.observeIn(publisher: Publisher<T>, onValue: (T) -> Unit) = observe(app.analytics.ScreenLiveData(publisher), onValue)
