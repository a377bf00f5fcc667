/*
 * Subclasses y.a.a.e0 with Context as its type argument, for CacheModuleProviderA's first lookup.
 */
package app.di

import android.content.Context

class CacheModuleProviderARefContext : y.a.a.e0<Context>()
