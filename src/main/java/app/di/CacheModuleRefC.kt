/*
 * Subclasses y.a.a.e0 with NotificationUiService as its type argument; it is passed to x_2
 * together with CacheModuleProviderA.
 */
package app.di

import app.notification.NotificationUiService

class CacheModuleRefC : y.a.a.e0<NotificationUiService>()
