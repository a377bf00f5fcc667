package app.util

import arrow.core.Option
import arrow.core.some

/** Shrinker name of arrow.core's some(): the value as Some. */
fun <T> T.A(): Option<T> = some()
