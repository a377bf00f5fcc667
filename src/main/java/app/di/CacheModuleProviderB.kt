/*
 * Builds a NotificationHelper from a NotificationUiService and Settings, fetched in that order
 * through binding.d().c. The NotificationUiService token has the type that CacheModule pairs with
 * CacheModuleProviderA.
 */
package app.di

import app.notification.NotificationHelper
import app.notification.NotificationUiService
import app.settings.Settings
import y.a.a.a
import y.a.a.c
import y.a.a.d

object CacheModuleProviderB : (y.a.a.k0.m<out Any>) -> NotificationHelper {
  override fun invoke(binding: y.a.a.k0.m<out Any>): NotificationHelper =
      NotificationHelper(
          binding.d().c(
              y.a.a.h0.a(CacheModuleProviderBRefA().a),
              null) as NotificationUiService,
          binding.d().c(
              y.a.a.h0.a(CacheModuleProviderBRefB().a),
              null) as Settings)
}
