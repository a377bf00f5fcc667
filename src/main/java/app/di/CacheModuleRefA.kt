/*
 * Subclasses y.a.a.e0 with NotificationUiService as its type argument; CacheModule passes it to
 * builder.g.
 */
package app.di

import app.notification.NotificationUiService

class CacheModuleRefA : y.a.a.e0<NotificationUiService>()
