/*
 * Captures LogStore as a full generic type for Kodein type tokens.
 */
package app.di

import app.logging2.LogStore
import org.kodein.di.TypeReference

internal class LoggerTypeRef : TypeReference<LogStore>()
