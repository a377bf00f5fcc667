/*
 * Returns the opposite of the given flag, as a function object.
 */
package app.zennevia

object BooleanNegator : (Boolean) -> Boolean {
    override fun invoke(flag: Boolean): Boolean {
        return !flag
    }
}
