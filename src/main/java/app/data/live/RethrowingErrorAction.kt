/*
 * Default error callback for observeMaybe; it throws the received error.
 */
package app.data.live

@Suppress("RedundantLambdaArrow")
internal val rethrowingErrorAction: (Throwable) -> Unit = { error -> throw error }
