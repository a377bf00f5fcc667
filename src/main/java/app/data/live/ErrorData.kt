/*
 * Wraps an upstream error; being final, it stops further publishing.
 */
package app.data.live

internal class ErrorData<T>(val error: Throwable) : PublishedData<T>()
