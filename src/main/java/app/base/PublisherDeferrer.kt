package app.base

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Base of the classes that hold a view model's subjects. N is the subclass itself, so a screen
 * picks one of its subjects with [select] without holding on to the subject.
 */
abstract class PublisherDeferrer<N : PublisherDeferrer<N>> {

    /**
     * The selector runs on each subscription, not when this is called.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> select(selector: N.() -> Publisher<T>): Flowable<T> =
        Flowable.defer { (this as N).selector() }

    /** [select] under the name the autopay enrollment screen calls it by. */
    fun <T> defer(selector: N.() -> Publisher<T>): Flowable<T> = select(selector)

    /** [publishDeferred] under the name the autopay info carousel calls it by. */
    fun <T> publish(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)

    /** [select] as live data for a screen to observe. */
    fun <T> publishDeferred(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> =
        app.analytics.ScreenLiveData(select(selector))

    /** [publishDeferred] under the name the add-card screen calls it by. */
    fun <T> observePublished(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)

    /** [publishDeferred] under the name the overview cards call it by. */
    fun <T> decorateRelayAndBind(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)

    /** [publishDeferred] under the name the saved payment methods screen calls it by. */
    fun <T> toLiveData(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)

    /** [publishDeferred] under the name the arrangement review screen calls it by. */
    fun <T> map(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)

    /** [publishDeferred] under the name the payment confirmation screen calls it by. */
    fun <T> resultHolder(selector: N.() -> Publisher<T>): app.data.live.PublisherLiveData<T> = publishDeferred(selector)
}
