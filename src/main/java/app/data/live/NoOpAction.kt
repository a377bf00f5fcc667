/*
 * Callback that ignores its argument; it is the default value handler for observeMaybe.
 */
package app.data.live

internal val noOpAction: (Any?) -> Unit = {}
