/*
 * Supplies a no-op handler that discards any folded value.
 */
package app.debug

internal object IgnoreApigeeResponse : (Any) -> Unit {
    override fun invoke(p1: Any) = Unit
}
