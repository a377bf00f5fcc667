/*
 * Subclasses y.a.a.e0 with FileOperations as its type argument, for the log manager provider's
 * first lookup.
 */
package app.di

import app.files.FileOperations

class LoggingModuleProviderLogManagerRefB : y.a.a.e0<FileOperations>()
