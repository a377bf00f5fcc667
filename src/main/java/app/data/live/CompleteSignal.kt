/*
 * Completion marker that ends RxLiveData publishing without replacing its current value.
 */
package app.data.live

internal object CompleteSignal : PublishedData<Nothing>()
