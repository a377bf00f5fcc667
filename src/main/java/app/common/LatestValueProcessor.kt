/*
 * Forwards items through a serialized PublishProcessor while remembering the newest one, and hands
 * that item to each new subscriber right after it subscribes. A subscriber count, guarded by this
 * object's lock, decides whether onNext forwards at all. It also clears the remembered item when
 * cancellations bring it back to zero.
 */
package app.common

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class LatestValueProcessor<T> private constructor(): FlowableProcessor<T>() {
    private val unicastProcessor = PublishProcessor.create<T>()
    private var latestValue: T? = null
    private val serialized = unicastProcessor.toSerialized()
    private var subscriberCount = INITIAL_COUNT

    companion object {
        private const val INITIAL_COUNT = 0

        fun <T> create() = LatestValueProcessor<T>()
    }

    /**
     * The count is raised before subscribing, so onNext calls already forward. The stored item is
     * then read and delivered only to this subscriber.
     */
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        // The callback given to CancelAwareSubscriber lowers the count. At zero it drops the
        // stored item, so a later subscriber gets no stale value.
        val wrapped = CancelAwareSubscriber(subscriber) {
            synchronized(this) {
                subscriberCount--
                if (subscriberCount == INITIAL_COUNT) {
                    latestValue = null
                }
            }
        }
        synchronized(this) {
            subscriberCount++
        }
        unicastProcessor.subscribe(wrapped)
        val value = synchronized(this) {
            if (subscriberCount > INITIAL_COUNT) latestValue else null
        }
        if (value != null) {
            wrapped.onNext(value)
        }
    }

    override fun hasSubscribers(): Boolean = unicastProcessor.hasSubscribers()

    override fun hasThrowable(): Boolean = unicastProcessor.hasThrowable()

    override fun hasComplete(): Boolean = unicastProcessor.hasComplete()

    override fun getThrowable(): Throwable? = unicastProcessor.throwable

    override fun onComplete() {
        serialized.onComplete()
    }

    override fun onSubscribe(s: Subscription) {
        serialized.onSubscribe(s)
    }

    override fun onError(t: Throwable) {
        serialized.onError(t)
    }

    /**
     * The item is always stored, even with no subscribers, and reaches the next subscriber. It is
     * forwarded only when the count is nonzero.
     */
    override fun onNext(t: T) {
        val isListening = synchronized(this) {
            latestValue = t
            subscriberCount != INITIAL_COUNT
        }
        if (isListening) {
            serialized.onNext(t)
        }
    }
}
