/*
 * Subclasses y.a.a.e0 with DateProvider as its type argument, for CacheModuleProviderA's second
 * lookup.
 */
package app.di

import app.common.DateProvider

class CacheModuleProviderARefConfig : y.a.a.e0<DateProvider>()
