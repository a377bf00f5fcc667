/*
 * A no-op consumer that takes any non-null value and returns Unit.
 */
package account.repository

object IgnoreValue : (Any) -> Unit {
    override fun invoke(it: Any) {}

}
