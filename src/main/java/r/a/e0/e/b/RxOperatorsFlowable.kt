// Joins the shrunk names of package io.reactivex.internal.operators.flowable (RxJava 2.2.21).
package r.a.e0.e.b

typealias j0 = io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
typealias o_2<T> = io.reactivex.internal.operators.flowable.FlowableDefer<T>
