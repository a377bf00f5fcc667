package com.solretia.weenergies.common.extensions

import app.common.LoadingSpinnerViewModel
import app.analytics.withLoadingSpinner
import io.reactivex.Flowable
import io.reactivex.Single

/** [withLoadingSpinner] under the name the autopay confirmation uses. */
fun <T> Single<T>.showLoadingSpinner(spinner: LoadingSpinnerViewModel?): Single<T> = withLoadingSpinner(spinner)

/** [withLoadingSpinner] under the name the autopay confirmation uses. */
fun <T> Flowable<T>.showLoadingSpinner(spinner: LoadingSpinnerViewModel?): Flowable<T> = withLoadingSpinner(spinner)
