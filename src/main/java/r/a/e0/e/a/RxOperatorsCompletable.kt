// Joins the shrunk names of package io.reactivex.internal.operators.completable (RxJava 2.2.21).
package r.a.e0.e.a

typealias c = io.reactivex.internal.operators.completable.CompletableEmpty
