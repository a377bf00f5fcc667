/*
 * A one-argument function that ignores its input and returns Unit.
 */
package account.repository

internal object NoOpFunction : Function1<Any, Unit> {
    override fun invoke(it: Any) = Unit
}
