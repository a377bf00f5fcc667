/*
 * Supplies false as a fallback, as in ContextualCardStateMapper for failed activity lookups.
 */
package account.repository

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }

}
