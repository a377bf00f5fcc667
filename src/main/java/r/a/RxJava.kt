// Joins the shrunk names of package io.reactivex (RxJava 2.2.21) and of the members called on its types.
package r.a

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.flowables.ConnectableFlowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit

/**
 * Aliases only rename RxJava types, so values pass between both spellings unchanged; u_2 and u are
 * the same Single.
 */
typealias b = io.reactivex.Completable
typealias c = io.reactivex.CompletableObserver
typealias d = io.reactivex.CompletableSource
typealias f<T> = io.reactivex.Flowable<T>
typealias j<T> = io.reactivex.Maybe<T>
typealias k<T> = io.reactivex.MaybeEmitter<T>
typealias l<T> = io.reactivex.MaybeObserver<T>
typealias o_2<T> = io.reactivex.Observable<T>
typealias t_2 = io.reactivex.Scheduler
typealias u_2<T> = io.reactivex.Single<T>
typealias u<T> = io.reactivex.Single<T>
typealias v_2<T> = io.reactivex.SingleEmitter<T>
typealias x_2<T> = io.reactivex.SingleOnSubscribe<T>
typealias Completable = io.reactivex.Completable
typealias Flowable<T> = io.reactivex.Flowable<T>
typealias Maybe<T> = io.reactivex.Maybe<T>
typealias Scheduler = io.reactivex.Scheduler
typealias Single<T> = io.reactivex.Single<T>

/** The shrunk member names, per receiver type; callers import them one by one (`import r.a.Rx.n`). */
object Rx {
    // io.reactivex.Completable
    fun b.c(next: io.reactivex.CompletableSource): b = andThen(next)
    // The Single subscribes only after this Completable completes; if this Completable fails, the
    // result fails and next never runs.
    fun <T> b.d(next: io.reactivex.SingleSource<T>): u_2<T> = andThen(next)
    fun b.e(onError: Consumer<in Throwable>): b = doOnError(onError)
    // With no error handler, an error goes to RxJavaPlugins' error handler; the returned
    // Disposable cancels the subscription.
    fun b.f(): Disposable = subscribe()

    // io.reactivex.Flowable
    fun <T> f<T>.j(): f<T> = onBackpressureLatest()
    // Drops an item only when it equals the one just before it, so 1,1,2,1 emits 1,2,1.
    fun <T> f<T>.k(): f<T> = distinctUntilChanged()
    fun <T> f<T>.o(predicate: Predicate<in T>): f<T> = filter(predicate)
    // On an empty Flowable, p completes empty, while q fails with NoSuchElementException.
    fun <T> f<T>.p(): j<T> = firstElement()
    fun <T> f<T>.q(): u_2<T> = firstOrError()
    fun <T, R> f<T>.s(mapper: Function<in T, out io.reactivex.SingleSource<out R>>): f<R> = flatMapSingle(mapper)
    fun <T, R> f<T>.v(mapper: Function<in T, out R>): f<R> = map(mapper)
    fun <T> f<T>.w(scheduler: t_2): f<T> = observeOn(scheduler)
    // Nothing starts until connect() is called; late subscribers get up to bufferSize of the
    // newest items.
    fun <T> f<T>.y(bufferSize: Int): ConnectableFlowable<T> = replay(bufferSize)
    // Subscribers share one upstream subscription while any of them is subscribed.
    fun <T> f<T>.z(): f<T> = share()
    fun <T> f<T>.A(count: Long): f<T> = skip(count)
    fun <T> f<T>.B(item: T): f<T> = startWith(item)
    fun <T> f<T>.D(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action, onSubscribe: Consumer<in Subscription>): Disposable = subscribe(onNext, onError, onComplete, onSubscribe)
    // G and H cancel the previous item's inner source when a new item arrives, unlike s, which
    // keeps all of them running.
    fun <T, R> f<T>.G(mapper: Function<in T, out Publisher<out R>>): f<R> = switchMap(mapper)
    fun <T, R> f<T>.H(mapper: Function<in T, out io.reactivex.SingleSource<out R>>): f<R> = switchMapSingle(mapper)
    fun <T> f<T>.I(count: Long): f<T> = take(count)
    // Emits the first item of each window: with 1 second, items at 0, 0.4 and 1.2 s emit the ones
    // at 0 and 1.2 s.
    fun <T> f<T>.J(windowDuration: Long, unit: TimeUnit): f<T> = throttleFirst(windowDuration, unit)

    // io.reactivex.Maybe
    fun <T> j<T>.c(onSuccess: Consumer<in T>): j<T> = doOnSuccess(onSuccess)
    fun <T, R> j<T>.d(mapper: Function<in T, out io.reactivex.MaybeSource<out R>>): j<R> = flatMap(mapper)
    fun <T, R> j<T>.g(mapper: Function<in T, out R>): j<R> = map(mapper)

    // io.reactivex.Observable
    fun <T, R> o_2<T>.c(mapper: Function<in T, out io.reactivex.SingleSource<out R>>): o_2<R> = concatMapSingle(mapper)

    // io.reactivex.Single
    fun <T> u_2<T>.d(onAfterSuccess: Consumer<in T>): u_2<T> = doAfterSuccess(onAfterSuccess)
    fun <T> u_2<T>.e(onError: Consumer<in Throwable>): u_2<T> = doOnError(onError)
    // e and g look at the value without changing it; d runs its consumer after the success has
    // reached downstream.
    fun <T> u_2<T>.g(onSuccess: Consumer<in T>): u_2<T> = doOnSuccess(onSuccess)
    fun <T> u_2<T>.i(predicate: Predicate<in T>): j<T> = filter(predicate)
    fun <T, R> u_2<T>.j(mapper: Function<in T, out io.reactivex.SingleSource<out R>>): u_2<R> = flatMap(mapper)
    fun <T> u_2<T>.k(mapper: Function<in T, out io.reactivex.CompletableSource>): b = flatMapCompletable(mapper)
    fun <T, R> u_2<T>.n(mapper: Function<in T, out R>): u_2<R> = map(mapper)
    // Any error becomes the resume function's value, so the Single then succeeds.
    fun <T> u_2<T>.p(resumeFunction: Function<Throwable, out T>): u_2<T> = onErrorReturn(resumeFunction)
    fun <T> u_2<T>.q(): Disposable = subscribe()
    fun <T> u_2<T>.u(): f<T> = toFlowable()

    // io.reactivex.processors.BehaviorProcessor
    fun <T> BehaviorProcessor<T>.P(): T? = value

    // io.reactivex.disposables.CompositeDisposable
    fun CompositeDisposable.c(disposable: Disposable): Boolean = add(disposable)
    // d disposes every held Disposable but still accepts new ones; c returns false and disposes
    // its argument if the container is already disposed.
    fun CompositeDisposable.d() = clear()
}
