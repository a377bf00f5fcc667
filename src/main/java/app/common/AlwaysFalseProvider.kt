/*
 * Function object that returns false on every call, taking no arguments.
 */
package app.common

object AlwaysFalseProvider : () -> Boolean {
	override fun invoke() = false
}
