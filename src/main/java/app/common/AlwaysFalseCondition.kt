/*
 * Function object that returns false on every call, taking no arguments.
 */
package app.common

object AlwaysFalseCondition : () -> Boolean {
	override fun invoke() = false
}
