/*
 * A singleton () -> Unit that does nothing, usable wherever a callback is required.
 */
package app.common

internal object DoNothingAction2 : () -> Unit {
    override fun invoke() = Unit
}
