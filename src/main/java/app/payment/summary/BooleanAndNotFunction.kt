/*
 * Returns true only when the first flag is set and the second is not.
 */
package app.payment.summary

internal object BooleanAndNotFunction : (Boolean, Boolean) -> Boolean {
    override fun invoke(first: Boolean, second: Boolean) = first && !second
}
