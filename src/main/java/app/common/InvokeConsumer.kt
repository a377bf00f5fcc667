/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each accepted value.
 */
package app.common

import io.reactivex.functions.Consumer

class InvokeConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
	override fun accept(t: T) {
		function(t)
	}
}
