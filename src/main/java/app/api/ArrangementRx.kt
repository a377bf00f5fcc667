package app.api

import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.roundToLong

/** The spinner wrapping and subscription keeping (app.analytics, RxJava) under the names the payment arrangement's view model calls. */
fun <T> Flowable<T>.trackLoading(spinner: LoadingSpinnerViewModel?): Flowable<T> = withLoadingSpinner(spinner)

fun <T> Single<T>.trackSingleLoading(spinner: LoadingSpinnerViewModel?): Single<T> = withLoadingSpinner(spinner)

fun CompositeDisposable.addSubscription(disposable: Disposable): Boolean = add(disposable)

/** An amount in cents (a Double that may carry binary rounding) to the nearest whole cent. */
fun roundAmount(cents: Double): Long = cents.roundToLong()

/** [withLoadingSpinner] under the name the increase access submit calls. */
fun <T> Single<T>.bindSpinner(spinner: LoadingSpinnerViewModel?): Single<T> = withLoadingSpinner(spinner)
