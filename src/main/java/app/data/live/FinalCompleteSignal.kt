/*
 * Completion marker that is published as the LiveData value and then ends further publishing.
 */
package app.data.live

internal object FinalCompleteSignal : PublishedData<Nothing>()
