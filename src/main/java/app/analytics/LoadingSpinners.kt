/*
 * Wraps a Single, Flowable, Maybe, Observable or Completable so that the spinner's LoadingMonitor
 * tracks its loading, and returns the same RxJava type so calls keep chaining. The Single form
 * composes the monitor itself as a SingleTransformer. The other four pass the stream to the
 * monitor's matching monitor method and convert what it returns back into that type. Every other
 * name delegates to withLoadingSpinner, so changing one overload changes all the names for that
 * receiver type.
 */
package app.analytics

import app.common.LoadingSpinnerViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer

/*
 * Counts a stream toward the loading spinner while it loads: the spinner's LoadingMonitor signals
 * loading on subscription and stops at the first item or when the stream ends. A null spinner
 * leaves the stream as it is.
 *
 * withLoadingSpinner is the implementation; the other names are the same wrapping under the
 * names the screens call it by.
 */

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.withLoadingSpinner(spinner: LoadingSpinnerViewModel?): Single<T> =
    if (spinner == null) this else compose(spinner.loadingMonitor as SingleTransformer<T, T>)

/**
 * Flowable.fromPublisher turns the Publisher from monitorFlowable back into a Flowable. If that
 * Publisher already is a Flowable, it is used as it is.
 */
fun <T> Flowable<T>.withLoadingSpinner(spinner: LoadingSpinnerViewModel?): Flowable<T> =
    if (spinner == null) this else Flowable.fromPublisher(spinner.loadingMonitor.monitorFlowable(this))

/**
 * Maybe.wrap, like Observable.wrap and Completable.wrap below, turns the monitored source back
 * into the RxJava type, so the result supports the usual operators.
 */
fun <T> Maybe<T>.withLoadingSpinner(spinner: LoadingSpinnerViewModel?): Maybe<T> =
    if (spinner == null) this else Maybe.wrap(spinner.loadingMonitor.monitorMaybe(this))

fun <T> Observable<T>.withLoadingSpinner(spinner: LoadingSpinnerViewModel?): Observable<T> =
    if (spinner == null) this else Observable.wrap(spinner.loadingMonitor.monitorObservable(this))

fun Completable.withLoadingSpinner(spinner: LoadingSpinnerViewModel?): Completable =
    if (spinner == null) this else Completable.wrap(spinner.loadingMonitor.monitorCompletable(this))

/**
 * Each alias keeps the same null-spinner pass-through as the overload for its receiver type.
 */
fun <T> Single<T>.withLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Flowable<T>.withLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Maybe<T>.withLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Observable<T>.withLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun Completable.withLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)

fun <T> Single<T>.withSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Flowable<T>.withSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)

fun <T> Single<T>.loadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun Completable.loadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)

fun <T> Single<T>.withLoadingSingle(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Single<T>.withSingleLoadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Single<T>.singleWithLoadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Single<T>.startWithLoading(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Flowable<T>.withFlowableLoadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
fun <T> Observable<T>.withObservableLoadingSpinner(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
/**
 * showOn is the Observable form under another name. It only tracks loading and adds no scheduler
 * or thread switch.
 */
fun <T> Observable<T>.showOn(spinner: LoadingSpinnerViewModel?) = withLoadingSpinner(spinner)
