/*
 * Subclasses y.a.a.e0 with Context as its type argument, for LoggingModuleProviderA's first
 * lookup.
 */
package app.di

import android.content.Context

class LoggingModuleProviderARefContext : y.a.a.e0<Context>()
