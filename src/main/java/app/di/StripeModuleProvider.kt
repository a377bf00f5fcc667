/*
 * Builds a StripeTokenizer from a Stripe SDK client and an r.a.t_2 value. Unlike the other
 * providers, both lookups pass a string tag rather than null.
 */
package app.di

import android.content.Context
import app.auth.openid.StripeTokenizer
import com.stripe.android.Stripe
import y.a.a.a
import y.a.a.c
import y.a.a.d

object StripeModuleProvider : (y.a.a.k0.m<out Any>) -> StripeTokenizer {
  override fun invoke(binding: y.a.a.k0.m<out Any>): StripeTokenizer {
    val context =
        binding.d().c(
            y.a.a.h0.a(StripeModuleProviderRefContext().a),
            "TAG_APP_CONTEXT") as Context
    // The client is built only after the Context cast succeeds, and before the scheduler lookup
    // runs.
    val stripe = Stripe(context, "YOUR_STRIPE_PUBLISHABLE_KEY")
    val scheduler =
        binding.d().c(
            y.a.a.h0.a(StripeModuleProviderRefScheduler().a),
            "IO_SCHEDULER") as r.a.t_2

    return StripeTokenizer(stripe, scheduler)
  }
}
