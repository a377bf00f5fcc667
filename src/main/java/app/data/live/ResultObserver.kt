/*
 * LiveData observer that sends values and errors to separate callbacks, ignoring completion
 * markers and null values.
 */
package app.data.live

import androidx.lifecycle.Observer

internal class ResultObserver<T>(
	private val onValue: (T) -> Unit,
	private val onError: (Throwable) -> Unit,
) : Observer<PublishedData<T>> {

	override fun onChanged(value: PublishedData<T>?) {
		value?.let {
			when (value) {
				is ValueData -> onValue.invoke(value.value)
				is ErrorData -> onError.invoke(value.error)
				else -> {}
			}
		}
	}
}
