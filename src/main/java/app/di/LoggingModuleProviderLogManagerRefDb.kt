/*
 * Subclasses y.a.a.e0 with Settings as its type argument, for the log manager provider's second
 * lookup.
 */
package app.di

import app.settings.Settings

class LoggingModuleProviderLogManagerRefDb : y.a.a.e0<Settings>() {
}
