/*
 * Subclasses y.a.a.e0 with DateProvider as its type argument, for the log manager provider's third
 * lookup.
 */
package app.di

import app.common.DateProvider

class LoggingModuleProviderLogManagerRefConfig : y.a.a.e0<DateProvider>()
