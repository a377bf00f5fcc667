package app.analytics

import app.common.LoadingSpinnerViewModel
import io.reactivex.Flowable

/** The stream, with the spinner shown while it loads. */
fun <T> withLoadingSpinner(source: Flowable<T>, spinner: LoadingSpinnerViewModel?): Flowable<T> = source.withLoadingSpinner(spinner)
