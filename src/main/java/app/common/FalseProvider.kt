/*
 * A function object that always returns false when invoked.
 */
package app.common

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
