/*
 * Adapts a function to an Rx Predicate by casting its result to Boolean.
 */
package account.repository

import io.reactivex.functions.Predicate

internal class FunctionPredicate(private val function: (Any) -> Any) : Predicate<Any> {
    override fun test(data: Any) = function(data) as Boolean
}
