package app.base

import androidx.lifecycle.ViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import org.reactivestreams.Publisher

/**
 * Base of the app's view models. VM is the subclass itself, so a [publisherLiveData] block runs
 * with the subclass as its receiver.
 *
 * Subscriptions added to [disposables] end when the view model is cleared. The live data that
 * screens bind are kept in [bindingStore] under their tags, so a recreated view gets the same
 * live data back instead of subscribing again.
 */
abstract class BaseViewModel<VM : BaseViewModel<VM>> : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Shared with [bindingStore], so a refresh from either one reloads the streams of both.
     */
    val refresher = Refresher()

    val bindingStore = BindingStore(refresher)

    /**
     * Returns the live data stored under [tag]; [source] runs only when nothing is stored there
     * yet.
     */
    fun getOrCreateBinding(tag: String, source: () -> RxLiveData<*>): RxLiveData<*> =
        bindingStore.getOrCreate(tag, source)

    /** [getOrCreateBinding] under the name the add-card screen calls it by. */
    fun publish(tag: String, source: () -> RxLiveData<*>): RxLiveData<*> = getOrCreateBinding(tag, source)

    /**
     * The publisher is read from this view model only when the live data is first subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> publisherLiveData(tag: String, publisher: VM.() -> Publisher<T>): PublisherLiveData<T> =
        getOrCreateBinding(tag) {
            PublisherLiveData(Flowable.defer { (this as VM).publisher() })
        } as PublisherLiveData<T>

    /** [publisherLiveData] of a single result. */
    fun <T> singleLiveData(tag: String, single: VM.() -> io.reactivex.Single<T>): PublisherLiveData<T> =
        publisherLiveData(tag) { single().toFlowable() }

    /**
     * Drops the stored live data, so screens bind new ones that subscribe afresh.
     */
    open fun clearBindings() {
        bindingStore.clear()
    }

    override fun onCleared() {
        disposables.clear()
        bindingStore.clear()
        super.onCleared()
    }
}
