/*
 * Registers two entries on a Kodein builder: NotificationUiService paired with
 * CacheModuleProviderA, and NotificationHelper paired with CacheModuleProviderB. Each entry passes
 * one Ref class's a field to builder.g, then passes a second Ref token and the provider object to
 * y.a.a.k0.x_2.
 */
package app.di

import org.kodein.di.Kodein
import y.a.a.a
import y.a.a.d
import y.a.a.g

/** Kodein bindings for the notification services. */
object CacheModule : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    builder.g(
        y.a.a.h0.a(
            CacheModuleRefA().a),
        null,
        null
    ).a(
        y.a.a.k0.x_2(
            builder.d(),
            builder.a(),
            y.a.a.h0.a(
                CacheModuleRefC().a),
            null,
            true,
            CacheModuleProviderA
        )
    )
    // CacheModuleProviderB looks up NotificationUiService, the same type the first entry pairs
    // with CacheModuleProviderA.
    builder.g(
        y.a.a.h0.a(
            CacheModuleRefB().a),
        null,
        null
    ).a(
        y.a.a.k0.x_2(
            builder.d(),
            builder.a(),
            y.a.a.h0.a(
                CacheModuleRefD().a),
            null,
            true,
            CacheModuleProviderB
        )
    )
  }
}
