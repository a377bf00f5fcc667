/*
 * A handler that accepts any value, ignores it and does nothing.
 */
package account.repository

internal object NoOpHandler : (Any) -> Unit {

    override fun invoke(it: Any) {
    }
}
