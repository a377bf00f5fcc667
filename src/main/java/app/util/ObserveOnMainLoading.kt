package app.util

import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delivers the value on the main thread, with the loading spinner shown until it comes.
 */
fun <T> Maybe<T>.observeOnMainLoading(spinner: LoadingSpinnerViewModel): Maybe<T> =
    observeOn(AndroidSchedulers.mainThread()).withLoadingSpinner(spinner)
