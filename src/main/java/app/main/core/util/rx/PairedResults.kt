package app.main.core.util.rx

import app.analytics.lift
import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import io.reactivex.Flowable

/** Two results combined by [f] when both succeed, the first failure otherwise (Either.lift). */
fun <L, A, B, R> pairSideEffect(results: Either.Companion, f: (A, B) -> R) = results.lift<L, A, B, R>(f)

/** The stream with the spinner shown while it loads. */
fun <T> Flowable<T>.subscribeInto(spinner: LoadingSpinnerViewModel?): Flowable<T> = withLoadingSpinner(this, spinner)
