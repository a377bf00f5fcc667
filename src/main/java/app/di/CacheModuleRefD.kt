/*
 * Subclasses y.a.a.e0 with NotificationHelper as its type argument; it is passed to x_2 together
 * with CacheModuleProviderB.
 */
package app.di

import app.notification.NotificationHelper

class CacheModuleRefD : y.a.a.e0<NotificationHelper>()
