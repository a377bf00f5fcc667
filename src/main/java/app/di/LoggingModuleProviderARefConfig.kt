/*
 * Subclasses y.a.a.e0 with DateProvider as its type argument, for LoggingModuleProviderA's second
 * lookup.
 */
package app.di

import app.common.DateProvider

class LoggingModuleProviderARefConfig : y.a.a.e0<DateProvider>()
