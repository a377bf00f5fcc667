package app.analytics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription in the composite, so it is disposed together with the others; a
 * composite that is already disposed disposes it at once and returns false.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable): Boolean = add(disposable)

fun CompositeDisposable.addTo(disposable: Disposable): Boolean = addDisposable(disposable)

fun CompositeDisposable.register(disposable: Disposable): Boolean = addDisposable(disposable)
