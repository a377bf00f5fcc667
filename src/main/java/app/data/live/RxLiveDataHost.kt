/*
 * Lifecycle owner offering extensions for consuming RxLiveData: observation with value and error
 * callbacks, Reactive Streams subscription tied to the owner's lifecycle, and conversion of
 * MaybeLiveData to an Rx Maybe.
 */
package app.data.live

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import java.util.concurrent.atomic.AtomicReference

interface RxLiveDataHost : LifecycleOwner {

	val owner: LifecycleOwner
		get() = this

	fun <T> RxLiveData<T>.observeOrError(onError: (Throwable) -> Unit = rethrowingErrorHandler, onValue: (T) -> Unit = noOpConsumer) {
		observe(owner, ResultObserver(onValue, onError))
	}

	fun <T> RxLiveData<T>.subscribe2(subscriber: Subscriber<T>): Disposable {
		// onSubscribe is called before returning, and nothing is observed until the subscriber
		// requests a positive amount.
		return LiveDataSubscription(this, owner, subscriber).also { subscriber.onSubscribe(it) }
	}

	fun <T> MaybeLiveData<T>.subscribe2(observer: MaybeObserver<T>): Disposable {
		return subscribe2(SubscriberToMaybeObserver(observer))
	}

	@SuppressLint("CheckResult")
	fun <T> MaybeLiveData<T>.observeMaybe(onError: (Throwable) -> Unit = rethrowingErrorAction, onValue: (T) -> Unit = noOpAction) {
		asMaybe().subscribe(onValue, onError)
	}

	fun <T> MaybeLiveData<T>.asMaybe(): Maybe<T> {
		val disposable = AtomicReference<Disposable>()

		// Disposing the Maybe disposes the Disposable that LiveDataMaybeSource stored, which
		// removes the LiveData observer.
		return Maybe.create(LiveDataMaybeSource(this@RxLiveDataHost, this, disposable))
			.doOnDispose(DisposeAction(disposable))
	}
}
