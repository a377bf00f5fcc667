/*
 * Builds a NotificationUiService from a Context and a DateProvider, each fetched through
 * binding.d().c with a Ref token and null. Each as cast throws if the result is null or of another
 * type.
 */
package app.di

import android.content.Context
import app.common.DateProvider
import app.notification.NotificationUiService
import y.a.a.a
import y.a.a.c
import y.a.a.d

object CacheModuleProviderA : (y.a.a.k0.m<out Any>) -> NotificationUiService {
  override fun invoke(binding: y.a.a.k0.m<out Any>): NotificationUiService =
      NotificationUiService(
          binding.d().c(
              y.a.a.h0.a(CacheModuleProviderARefContext().a),
              null) as Context,
          binding.d().c(
              y.a.a.h0.a(CacheModuleProviderARefConfig().a),
              null) as DateProvider)
}
