/*
 * Function that accepts any value and does nothing; ContactDeleteResultMapper passes it.
 */
package account.repository

object NoOpConsumer3 : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
