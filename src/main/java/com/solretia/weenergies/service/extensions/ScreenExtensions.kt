package com.solretia.weenergies.service.extensions

import app.common.ResourceText
import app.data.live.RxLiveDataHost
import org.reactivestreams.Publisher

/**
 * Observes the publisher for as long as the host's lifecycle is active: values reach onValue on the
 * UI scheduler, and an error is rethrown.
 */
fun <T> RxLiveDataHost.subscribeTo(publisher: Publisher<T>, onValue: (T) -> Unit) {
    app.analytics.ScreenLiveData(publisher).observeOrError(onValue = onValue)
}

/** A text that the server sent, as the resource text that screens show. */
fun String.toResourceId(): ResourceText = ResourceText.ofText(this)
