/*
 * Accepts any value and does nothing, for callbacks whose argument is not needed.
 */
package account.repository

object UnitConsumer : (Any) -> Unit by {}
