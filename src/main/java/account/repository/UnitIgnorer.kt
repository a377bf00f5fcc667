/*
 * Discards whatever it receives and returns Unit, exactly as UnitConsumer does.
 */
package account.repository

object UnitIgnorer : (Any) -> Unit by {}
