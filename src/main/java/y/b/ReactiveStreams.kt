// Joins the shrunk names of package org.reactivestreams (Reactive Streams 1.0.3).
package y.b

typealias a<T> = org.reactivestreams.Publisher<T>
