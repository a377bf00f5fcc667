// Joins the shrunk names of package io.reactivex.internal.operators.single (RxJava 2.2.21).
package r.a.e0.e.f

typealias a<T> = io.reactivex.internal.operators.single.SingleCreate<T>
typealias t_2<T> = io.reactivex.internal.operators.single.SingleJust<T>
typealias SingleJust<T> = io.reactivex.internal.operators.single.SingleJust<T>
