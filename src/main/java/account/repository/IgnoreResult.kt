/*
 * Accepts any value and does nothing, for places that need a callback whose result is discarded.
 */
package account.repository

internal object IgnoreResult : (Any) -> Unit {
    override fun invoke(it: Any) {

    }
}
