package app.overview.cards

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

/**
 * Whether a card's data is loading: a tracked load sets it while it runs; [complete] (called by the
 * load's end, or by an action once its work is done) clears it.
 */
class CardLoading {

    val isLoading: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /** Runs [load] when subscribed, marking the card as loading until it ends. */
    fun <T> trackSingle(load: () -> Single<T>): Single<T> =
        Single.defer(load).doOnSubscribe { isLoading.onNext(true) }.doFinally(::complete)

    fun <T> trackMaybe(load: () -> Maybe<T>): Maybe<T> =
        Maybe.defer(load).doOnSubscribe { isLoading.onNext(true) }.doFinally(::complete)

    fun complete() = isLoading.onNext(false)
}
