/*
 * Rx Action that disposes the Disposable held in a shared reference, or does nothing while the
 * reference is empty.
 */
package app.data.live

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.atomic.AtomicReference

internal class DisposeAction(private val disposable: AtomicReference<Disposable>) : Action {

	override fun run() {
		disposable.get()?.dispose()
	}
}
