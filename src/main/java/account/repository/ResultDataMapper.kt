package account.repository

import io.reactivex.functions.Function
import p.b.a
import p.b.d

/**
 * Accepts any a regardless of its type arguments, and returns it untyped.
 */
object ResultDataMapper : Function<a<*, *>, a<*, *>> {
  override fun apply(result: a<*, *>) = result.d(ActiveAccountFilter)
}
