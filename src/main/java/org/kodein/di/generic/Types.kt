package org.kodein.di.generic

import org.kodein.di.TypeToken
import org.kodein.di.generic as kodeinGeneric

/** Kodein's generic type token (org.kodein.di.generic), under the package the callers import it from. */
inline fun <reified T> generic(): TypeToken<T> = kodeinGeneric()
