/*
 * Stores each received Disposable in the shared AtomicReference, replacing the previous one
 * without disposing it.
 */
package app.common

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

class ReferenceSetter<T>(private val reference: AtomicReference<Disposable>) : Consumer<Disposable> {
	override fun accept(disposable: Disposable) {
		reference.set(disposable)
	}
}
