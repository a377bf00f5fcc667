/*
 * Subclasses y.a.a.e0 with NotificationUiService as its type argument, for CacheModuleProviderB's
 * first lookup.
 */
package app.di

import app.notification.NotificationUiService

class CacheModuleProviderBRefA : y.a.a.e0<NotificationUiService>()
