/*
 * Function object that returns false on every call, taking no arguments.
 */
package app.common

object AlwaysFalseSupplier : () -> Boolean {
	override fun invoke(): Boolean = false
}
