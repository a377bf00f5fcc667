/*
 * Adapts a Kotlin function on nullable values to RxJava's Function interface; apply simply calls
 * that function with its argument.
 */
package app.dashboard

import io.reactivex.functions.Function

internal class FunctionApplier(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any?) = function.invoke(t)
}
