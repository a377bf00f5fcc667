/*
 * Subclasses y.a.a.e0 with NotificationHelper as its type argument, for CacheModule's second
 * builder.g call.
 */
package app.di

import app.notification.NotificationHelper

class CacheModuleRefB : y.a.a.e0<NotificationHelper>()
