// Joins the shrunk name of package io.reactivex.processors (RxJava 2.2.21).
package r.a.f0

typealias a<T> = io.reactivex.processors.BehaviorProcessor<T>
