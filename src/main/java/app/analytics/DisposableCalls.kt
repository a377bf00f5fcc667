package app.analytics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps [disposable] in [disposables] (the call form of CompositeDisposable.addDisposable). */
fun addDisposable(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.addDisposable(disposable)

/** Keeps [disposable] in [disposables] (the call form of CompositeDisposable.addTo). */
fun addTo(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.addTo(disposable)
