/*
 * Bridges a MaybeLiveData into a Maybe: each subscription observes the LiveData through the host's
 * subscribe2 and forwards success, completion and error to the emitter.
 */
package app.data.live

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeObserver
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

internal class LiveDataMaybeSource<T>(
	private val owner: RxLiveDataHost,
	private val liveData: MaybeLiveData<T>,
	private val disposable: AtomicReference<Disposable>,
) : MaybeOnSubscribe<T> {

	override fun subscribe(emitter: MaybeEmitter<T>) {
		with(owner) {
			liveData.subscribe2(
				object : MaybeObserver<T> {

					override fun onComplete() {
						emitter.onComplete()
					}

					override fun onError(e: Throwable) {
						emitter.onError(e)
					}

					// Stored so that the DisposeAction attached in asMaybe can later remove the
					// LiveData observer.
					override fun onSubscribe(d: Disposable) {
						disposable.set(d)
					}

					override fun onSuccess(t: T) {
						emitter.onSuccess(t)
					}
				})
		}
	}
}
