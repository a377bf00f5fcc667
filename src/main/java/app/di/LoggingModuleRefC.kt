/*
 * Subclasses y.a.a.e0 with LogStore as its type argument, for LoggingModule's second builder.g
 * call.
 */
package app.di

import app.logging2.LogStore

class LoggingModuleRefC : y.a.a.e0<LogStore>()
