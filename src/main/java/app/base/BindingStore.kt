package app.base

import app.data.live.RxLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds a view model's bindings: the live data that its screens observe, by tag, and the loads
 * that run again on every [refresh].
 */
class BindingStore(private val refresher: Refresher) {

    private val bindings = HashMap<String, RxLiveData<*>>()

    fun getOrCreate(tag: String, source: () -> RxLiveData<*>): RxLiveData<*> =
        synchronized(bindings) { bindings.getOrPut(tag, source) }

    /**
     * Live data already handed out keep working; only later lookups create new ones.
     */
    fun clear() {
        synchronized(bindings) { bindings.clear() }
    }

    /**
     * Loads once on subscription and again on each [refresh]; equal consecutive results are
     * dropped.
     */
    fun <T> load(single: () -> Single<T>): Flowable<T> = refresher.refreshSingle(single)

    /**
     * Subscribes to the observable on subscription and again, dropping the earlier one, on each
     * [refresh].
     */
    fun <T> getAsFlowable(observable: () -> Observable<T>): Flowable<T> =
        refresher.refresher
            .startWith(Unit)
            .switchMap { observable().toFlowable(BackpressureStrategy.LATEST) }

    fun refresh() {
        refresher.refresh()
    }
}
