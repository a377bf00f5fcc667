package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.Refresher
import io.reactivex.Flowable
import io.reactivex.Single

/** Runs a request, and again on each refresh of the view model. */
class RequestExecutor(private val refresher: Refresher) {
    fun <T> request(request: () -> Single<T>): Flowable<T> = refresher.refreshSingle(request)
}
