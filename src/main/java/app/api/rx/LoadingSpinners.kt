package app.api.rx

import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import io.reactivex.Single

/** The spinner wrapping (app.analytics) under the name the login view model calls it by. */
fun <T> Single<T>.flatMapSingle(spinner: LoadingSpinnerViewModel?): Single<T> = withLoadingSpinner(spinner)
