package app.data.live

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

/**
 * A [FlowableOnSubscribe] whose [subscribe] method creates a Subscriber to the wrapped LiveData
 * instance and emits its values into the emitter. The LiveData's Subscription is stored in
 * [subscription] so that it can be cancelled later.
 */
internal class LiveDataFlowableSource<T>(
	private val owner: RxLiveDataHost,
	private val liveData: PublisherLiveData<T>,
	private val subscription: AtomicReference<Subscription>,
) : FlowableOnSubscribe<T> {

	override fun subscribe(emitter: FlowableEmitter<T>) {
		with(owner) {
			liveData.subscribe2(
				object : Subscriber<T> {

					// Completion is not forwarded, so this Flowable ends only by error or
					// cancellation.
					override fun onComplete() {
						// Noop
					}

					override fun onError(e: Throwable) {
						emitter.onError(e)
					}

					override fun onNext(t: T) {
						emitter.onNext(t)
					}

					override fun onSubscribe(s: Subscription) {
						// Stored before requesting, since observing may deliver a value at once;
						// any positive request starts observation.
						subscription.set(s)

						s.request(Long.MAX_VALUE)
					}
				})
		}
	}
}
