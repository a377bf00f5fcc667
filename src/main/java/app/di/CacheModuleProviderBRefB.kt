/*
 * Subclasses y.a.a.e0 with Settings as its type argument, for CacheModuleProviderB's second
 * lookup.
 */
package app.di

import app.settings.Settings

class CacheModuleProviderBRefB : y.a.a.e0<Settings>()
