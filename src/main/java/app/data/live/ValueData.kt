/*
 * An emitted item; isFinal decides whether publishing stops after it.
 */
package app.data.live

internal class ValueData<T>(
	val value: T,
	override val isFinal: Boolean,
) : PublishedData<T>()
