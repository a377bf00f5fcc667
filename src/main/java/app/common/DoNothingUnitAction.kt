/*
 * A singleton () -> Unit whose invoke returns Unit and has no other effect.
 */
package app.common

internal object DoNothingUnitAction2 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
