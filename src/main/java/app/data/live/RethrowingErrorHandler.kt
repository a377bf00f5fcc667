/*
 * Default error handler for observeOrError; it throws the received error.
 */
package app.data.live

internal val rethrowingErrorHandler: (Throwable) -> Unit = { error -> throw error }
