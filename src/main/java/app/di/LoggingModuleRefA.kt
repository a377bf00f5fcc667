/*
 * Subclasses y.a.a.e0 with FileStore as its type argument; it is passed to x_2 together with
 * LoggingModuleProviderA.
 */
package app.di

import app.files.FileStore

class LoggingModuleRefA : y.a.a.e0<FileStore>()
