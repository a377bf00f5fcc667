package app.di

import org.kodein.di.Kodein

/**
 * Binds AccountLookup to a singleton StripeTokenizer.
 */
object StripeModule : (Kodein.b) -> Unit {
  /**
   * Single entry pairing AccountLookup with StripeModuleProvider, whose result type is
   * StripeTokenizer.
   */
  override fun invoke(builder: Kodein.b) {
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
