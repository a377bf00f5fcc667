/*
 * Re-runs work on demand: refresh() pushes Unit into a BehaviorProcessor, and each stream built
 * here calls its supplier again for that trigger, plus once when subscribed.
 */
package app.base

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor

class Refresher {

  /**
   * Keeps the latest trigger, so a late subscriber gets it replayed at once.
   */
  val refresher: BehaviorProcessor<Unit> = BehaviorProcessor.create()

  fun subscribe(action: () -> Unit): Disposable {
    return refresher.subscribe(RefreshActionConsumer(action))
  }

  fun <T> refreshMaybe(maybe: () -> Maybe<T>): Flowable<T> {
    // After one refresh(), a new subscriber triggers twice: once from startWith and once from the
    // replayed Unit. flatMap lets calls overlap, and distinctUntilChanged drops equal consecutive
    // results.
    return refresher
        .startWith(Unit)
        .flatMapMaybe(MaybeSupplierFunction(maybe))
        .distinctUntilChanged()
  }

  /**
   * A failing Single ends the whole returned Flowable with its error.
   */
  fun <T> refreshSingle(single: () -> Single<T>): Flowable<T> {
    return refresher
        .startWith(Unit)
        .flatMapSingle(SingleSupplierFunction(single))
        .distinctUntilChanged()
  }

  fun refresh() {
    refresher.onNext(Unit)
  }

  class RefreshActionConsumer(private val onRefresh: () -> Unit) : Consumer<Unit> {

    override fun accept(unit: Unit) {
      onRefresh.invoke()
    }
  }

  class SingleSupplierFunction<T>(private val afterRefresh: () -> Single<T>) : Function<Unit, SingleSource<T>> {

    override fun apply(unit: Unit): SingleSource<T> {
      return afterRefresh.invoke()
    }
  }

  class MaybeSupplierFunction<T>(private val afterRefresh: () -> Maybe<T>) : Function<Unit, MaybeSource<T>> {

    override fun apply(unit: Unit): MaybeSource<T> {
      return afterRefresh.invoke()
    }
  }
}
