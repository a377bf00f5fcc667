/*
 * Zip combiner that keeps the stored-token flag and drops the accounts Unit.
 */
package app.login

object TokenFlagCombiner: (Boolean, Unit) -> Boolean {
    override fun invoke(hasToken: Boolean, t: Unit): Boolean {
        return hasToken
    }

}
