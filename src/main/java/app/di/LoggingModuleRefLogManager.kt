/*
 * Subclasses y.a.a.e0 with AndroidLogFileManager as its type argument; it is passed to x_2
 * together with the log manager provider.
 */
package app.di

import com.solretia.weenergies.logging.AndroidLogFileManager

class LoggingModuleRefLogManager : y.a.a.e0<AndroidLogFileManager>()
