/*
 * Subclasses y.a.a.e0 with FileOperations as its type argument, for LoggingModule's first
 * builder.g call.
 */
package app.di

import app.files.FileOperations

class LoggingModuleRefB : y.a.a.e0<FileOperations>()
