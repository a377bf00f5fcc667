/*
 * Base of LiveData items; isFinal true means publishing stops afterwards.
 */
package app.data.live

sealed class PublishedData<out T> {

	open val isFinal = true
}
