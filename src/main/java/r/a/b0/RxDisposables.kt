// Joins the shrunk names of package io.reactivex.disposables (RxJava 2.2.21).
package r.a.b0

typealias Disposable = io.reactivex.disposables.Disposable
