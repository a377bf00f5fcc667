/*
 * Two-argument combiner that ignores both Unit inputs and returns Unit.
 */
package app.zennevia

internal object NoOpPair : (Unit, Unit) -> Unit {
    override fun invoke(first: Unit, second: Unit) {}
}
