/*
 * Wraps a Reactive Streams Publisher as LiveData of PublishedData items. While active, one
 * ValueSubscriber subscribes upstream and pushes each item into a serialized processor, which
 * delivers it on the UI scheduler to setPublishedValue. After a final item, completed blocks
 * further values and resubscription until reset; the subclass's request size decides which items
 * are final.
 */
package app.data.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.KodeinHolder
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * A LiveData subclass which when actively observed, will subscribe to the wrapped Publisher and
 * set the value to its most recently emitted item. After the wrapped Publisher completes or errors,
 * no further values are published until [reset] is called. See the subclasses of RxLiveData for
 * alternative behavior.
 */
abstract class RxLiveData<T>(private val publisher: Publisher<T>) : LiveData<PublishedData<T>>() {

	/**
	 * Serialized so that ValueSubscriber callbacks from any thread reach the UI-side handler one
	 * at a time.
	 */
	private val dataSubject = PublishProcessor.create<PublishedData<T>>().toSerialized()
	private val subscriber = AtomicReference<ValueSubscriber>()

	private var completed = false
	/**
	 * Observers per owner, used to skip repeat registrations and to clear everything in
	 * removeAllObservers.
	 */
	private val observersByOwner: MutableMap<LifecycleOwner, MutableSet<Observer<in PublishedData<T>>>> = mutableMapOf()

	init {
		dataSubject.hide()
			.observeOn(KodeinHolder.kodein.direct.instance<Scheduler>("UI_SCHEDULER"))
			.subscribe(::setPublishedValue)
	}

	override fun observe(owner: LifecycleOwner, observer: Observer<in PublishedData<T>>) {
		synchronized(this) {
			val observers = observersByOwner.getOrPut(owner, { mutableSetOf() })

			if (observer !in observers) {
				observers.add(observer)

				super.observe(owner, observer)
			}
		}
	}

	override fun onActive() {
		if (!completed) {
			val newSubscriber = createSubscriber()

			// Only a subscriber that claims the empty slot subscribes upstream; a losing one is
			// dropped.
			subscriber.compareAndSet(null, newSubscriber)

			if (subscriber.get() == newSubscriber) {
				subscriber.set(newSubscriber)

				publisher.subscribe(newSubscriber)
			}
		}
	}

	/**
	 * Upstream stays subscribed while inactive unless completed, in which case everything is torn
	 * down.
	 */
	override fun onInactive() {
		if (completed) {
			cancelSubscription()
			removeAllObservers()
		}
	}

	open fun reset(): RxLiveData<T> {
		cancelSubscription()
		removeAllObservers()

		completed = false

		// Clears the last item; since completed is false again, the next activation resubscribes.
		value = null

		return this
	}

	override fun removeObserver(observer: Observer<in PublishedData<T>>) {
		super.removeObserver(observer)

		synchronized(this) {
			val iterator = observersByOwner.iterator()

			while (iterator.hasNext()) {
				val entry = iterator.next()

				entry.value.remove(observer)

				if (entry.value.isEmpty()) {
					iterator.remove()
				}
			}
		}
	}

	fun cancelSubscription() = subscriber.getAndSet(null)?.cancelSubscription() ?: Unit

	internal fun removeAllObservers() {
		synchronized(this) {
			// Copied and cleared first, because removeObservers calls the overridden
			// removeObserver, which edits this map.
			val observersByOwnerCopy = observersByOwner.toMap()

			observersByOwner.clear()

			observersByOwnerCopy.forEach {
				removeObservers(it.key)
			}
		}
	}

	private fun setPublishedValue(publishedValue: PublishedData<T>) {
		if (!completed) {
			// CompleteSignal is not published, so observers keep the last value, though it still
			// sets completed below.
			when (publishedValue) {
				is ValueData -> setValue(publishedValue)
				is FinalCompleteSignal -> setValue(publishedValue)
				is ErrorData -> setValue(publishedValue)
				else -> {}
			}

			if (!completed) {
				completed = publishedValue.isFinal
			}
		}
	}

	protected abstract fun createSubscriber(): ValueSubscriber

	protected inner class ValueSubscriber(private val requestSize: Long) : AtomicReference<Subscription>(), Subscriber<T> {

		internal fun cancelSubscription() = get()?.cancel() ?: Unit

		override fun onComplete() {
			// With requestSize Long.MAX_VALUE (PublisherLiveData) this yields CompleteSignal; with
			// 0 (MaybeLiveData) it yields FinalCompleteSignal, so an empty Maybe reaches
			// observers.
			val publishedValue: PublishedData<T> = if (requestSize != 0L) CompleteSignal else FinalCompleteSignal

			dataSubject.onNext(publishedValue)
		}

		override fun onError(ex: Throwable) {
			dataSubject.onNext(ErrorData(ex))
		}

		override fun onNext(value: T) {
			// A requestSize of 1 or 0 marks the value final, ending publishing after one item;
			// Long.MAX_VALUE keeps publishing open.
			dataSubject.onNext(ValueData(value, requestSize <= 1))
		}

		override fun onSubscribe(s: Subscription) {
			if (compareAndSet(null, s)) {
				// A size of 0 still requests one item; a second Subscription for the same
				// subscriber is cancelled.
				s.request(max(requestSize, 1L))
			} else {
				s.cancel()
			}
		}
	}
}
