package app.analytics

import app.common.LoadingSpinnerViewModel
import io.reactivex.Flowable

/** [source] with the spinner shown until its first item, for callers that pass the source first. */
fun <T> withLoading(source: Flowable<T>, spinner: LoadingSpinnerViewModel?): Flowable<T> = source.withLoadingSpinner(spinner)
