/*
 * Registers one entry on a Kodein builder, in the same shape as the other modules. The builder.g
 * token carries AccountLookup, and the x_2 token and StripeModuleProvider carry StripeTokenizer.
 */
package app.di

import org.kodein.di.Kodein
import y.a.a.a
import y.a.a.d
import y.a.a.g

/**
 * Binds AccountLookup to a singleton StripeTokenizer.
 */
object StripeModule : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    builder.g(
        y.a.a.h0.a(
            StripeModuleRefA().a),
        null,
        null
    ).a(
        y.a.a.k0.x_2(
            builder.d(),
            builder.a(),
            y.a.a.h0.a(
                StripeModuleRefB().a),
            null,
            true,
            StripeModuleProvider
        )
    )
  }
}
