/*
 * Returns the negation of adjustPayment, as a function object.
 */
package app.zennevia

object FlagNegator : (Boolean) -> Boolean {
    override fun invoke(adjustPayment: Boolean): Boolean {
        return !adjustPayment
    }
}
