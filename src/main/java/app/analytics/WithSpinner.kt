package app.analytics

import app.common.LoadingSpinnerViewModel
import io.reactivex.Single

/** [source] with the spinner shown while it runs, for callers that pass the source first. */
fun <T> withSpinner(source: Single<T>, spinner: LoadingSpinnerViewModel?): Single<T> = source.withLoadingSpinner(spinner)
