/*
 * Function on Unit that ignores its argument and always returns false.
 */
package app.account.preferences

internal object FalsePredicate : (Unit) -> Boolean {
    override fun invoke(p1: Unit): Boolean {
        return false
    }
}
