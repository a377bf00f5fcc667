/*
 * Discards any value, so a result can be mapped to Unit while its errors are kept.
 */
package account.repository

object NoOpConsumer : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
