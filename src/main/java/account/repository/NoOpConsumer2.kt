/*
 * Ignores its argument and returns Unit, which gives CacheResultUnwrapper its Unit-typed result.
 */
package account.repository

object NoOpConsumer2 : (Any) -> Unit {
  override fun invoke(it: Any) = Unit
}
