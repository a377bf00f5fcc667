package app.di

import org.kodein.di.Kodein

/** Kodein bindings for the notification services. */
object CacheModule : (Kodein.b) -> Unit {
  /**
   * Pairs NotificationUiService with CacheModuleProviderA and NotificationHelper with
   * CacheModuleProviderB. The latter looks up NotificationUiService, so it depends on the first
   * entry.
   */
  override fun invoke(builder: Kodein.b) {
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
