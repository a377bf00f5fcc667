/*
 * Captures LogSink as a full generic type for Kodein type tokens.
 */
package app.di

import app.logging2.LogSink
import org.kodein.di.TypeReference

internal class ConfigTypeRef : TypeReference<LogSink>()
