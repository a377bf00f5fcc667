// Joins the shrunk names of package io.reactivex.functions (RxJava 2.2.21).
package r.a.d0

typealias a = io.reactivex.functions.Action
typealias e_2<T> = io.reactivex.functions.Consumer<T>
typealias j<T, R> = io.reactivex.functions.Function<T, R>
typealias l<T> = io.reactivex.functions.Predicate<T>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
