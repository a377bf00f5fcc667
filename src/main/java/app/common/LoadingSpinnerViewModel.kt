/*
 * Counts how many monitored Rx streams are loading and turns that count into a delayed spinner,
 * refresher or hidden state. Callers wrap streams with loadingMonitor, whose start and end signals
 * all flow into loadingSubject. spinnerStates applies each signal to a counter, waits delayShow or
 * delayHide on uiScheduler, then reads the counter and picks a state using loadingBehavior. That
 * shared stream fans out into loadingStates and refresherStates, and init combines loadingStates
 * with stringResults to send analytics. Because the counter is read only when a timer fires, a
 * load that ends within delayShow never shows the spinner.
 */
package app.common

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import arrow.core.getOrElse
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.UnicastProcessor
import io.reactivex.rxkotlin.combineLatest
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription
import timber.log.Timber
import java.util.concurrent.TimeUnit
import p.b.d

/**
 * delayShow and delayHide are in milliseconds; they are the waits after a start or an end of
 * loading is reported.
 */
class LoadingSpinnerViewModel(
    private val uiScheduler: Scheduler,
    analytics: MainView,
    private val delayShow: Long,
    private val delayHide: Long
) : BaseViewModel<LoadingSpinnerViewModel>() {

    /**
     * Each monitor call creates its own processor, so concurrent streams report independently and
     * the shared counter adds them up.
     */
    inner class LoadingMonitor : SingleTransformer<Any, Any> {

        /**
         * A Single emits exactly one item, so loading ends on that item, and singleOrError
         * restores the Single shape.
         */
        override fun apply(upstream: Single<Any>): SingleSource<Any> = monitor(upstream.toFlowable()).singleOrError()

        /**
         * A Completable turned into a Flowable emits no items, so its loading ends in doFinally on
         * completion, error or disposal.
         */
        fun monitorCompletable(upstream: Completable): CompletableSource =
            monitor(upstream.toFlowable<Unit>()).flatMapCompletable(UnitResultMapper)

        fun <T> monitorMaybe(upstream: Maybe<T>): MaybeSource<T> = monitor(upstream.toFlowable()).singleElement()

        /**
         * BUFFER keeps every Observable item during conversion, because an Observable has no
         * backpressure of its own.
         */
        fun <T> monitorObservable(upstream: Observable<T>): ObservableSource<T> =
            monitor(upstream.toFlowable(BackpressureStrategy.BUFFER)).toObservable()

        fun <T> monitorFlowable(upstream: Flowable<T>): Publisher<T> = monitor(upstream)

        // Signals "loading" on subscription and "not loading" on the first item or when the stream ends.
        private fun <T> monitor(dataLoader: Flowable<T>): Flowable<T> {
            // toSerialized keeps onNext calls from the subscribe, item and termination callbacks
            // from overlapping if they come from different threads.
            val loadingProcessor: FlowableProcessor<Boolean> = PublishProcessor.create<Boolean>().toSerialized()
            // Collapses repeated values: a stream with three items produces true, false, false,
            // false, false, which is forwarded as one true and one false.
            val distinctLoading = loadingProcessor.distinctUntilChanged()
            val loadingSubscription = distinctLoading.subscribe(LoadingSubjectAdapter(loadingSubject))
            val monitored = dataLoader.doOnSubscribe(ShowLoadingConsumer(loadingProcessor))
                .doOnNext(HideLoadingConsumer(loadingProcessor))
            // doFinally sends a last false for streams that end, fail or are disposed before any
            // item, then completes the processor and disposes the forwarding subscription.
            return monitored.doFinally(HideLoadingAction(loadingProcessor, loadingSubscription))
        }
    }

    /**
     * Turns the Unit into an already completed Completable, so only the upstream's completion or
     * error decides the result.
     */
    private object UnitResultMapper : Function<Unit, CompletableSource> {
        override fun apply(it: Unit): CompletableSource = Completable.complete()
    }

    private class ShowLoadingConsumer(private val loadingState: FlowableProcessor<Boolean>) : Consumer<Subscription> {
        override fun accept(it: Subscription) = loadingState.onNext(true)
    }

    private class HideLoadingConsumer<T>(private val loadingState: FlowableProcessor<Boolean>) : Consumer<T> {
        override fun accept(it: T) = loadingState.onNext(false)
    }

    private class HideLoadingAction(
        private val loadingState: FlowableProcessor<Boolean>,
        private val subscription: Disposable
    ) : Action {
        override fun run() {
            loadingState.onNext(false)
            loadingState.onComplete()
            subscription.dispose()
        }
    }

    /**
     * Forwards one stream's deduplicated signals into the view model's shared loadingSubject.
     */
    private class LoadingSubjectAdapter(private val subject: FlowableProcessor<Boolean>) : Consumer<Boolean> {
        override fun accept(it: Boolean) = subject.onNext(it)
    }

    /**
     * Number of monitored streams still loading; each true adds one, each false subtracts one, and
     * the count is read only when a delay timer fires.
     */
    private var loadingCount = 0
    var cachedState: Int? = null
    /**
     * A UnicastProcessor accepts a single subscriber and buffers signals until it arrives; the
     * shared spinnerStates is that subscriber.
     */
    private val loadingSubject: FlowableProcessor<Boolean> =
        UnicastProcessor.create<Boolean>().toSerialized()
    /**
     * Starts true, so loading shows SHOW_SPINNER; pushing false selects SHOW_REFRESHER instead.
     */
    val loadingBehavior: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    /**
     * Transformer that reports the loading of the monitored streams to this view model.
     */
    val loadingMonitor = LoadingMonitor()
    /**
     * Example with delayShow 500: a load that starts and ends within 200 ms moves the counter to 1
     * and back to 0, both timers then read 0, and only HIDE is produced.
     */
    private val spinnerStates: Flowable<Either<DataError, LoadingState>> = loadingSubject
        .doOnNext { state ->
            loadingCount = if (state) loadingCount + 1 else loadingCount - 1
            Timber.d("Loading counter: $loadingCount")
        }
        .flatMap { Flowable.timer(if (it) delayShow else delayHide, TimeUnit.MILLISECONDS, uiScheduler) }
        .combineLatest(loadingBehavior)
        .map { (_, isSpinnerEnabled) ->
            if (loadingCount <= 0) LoadingState.HIDE
            else if (isSpinnerEnabled) LoadingState.SHOW_SPINNER
            else LoadingState.SHOW_REFRESHER
        }
        .distinctUntilChanged()
        .map(LoadingStateLogger)
        .share()

    /**
     * Emits true only for SHOW_SPINNER, and errors become ErrorType failures.
     */
    val loadingStates: Flowable<Either<ErrorType, Boolean>> = spinnerStates
        .observeOn(uiScheduler)
        .map(SpinnerStateMapper.primaryMapper)
        .share()

    private val refresherStates: Flowable<Either<ErrorType, Boolean>> = spinnerStates
        .observeOn(uiScheduler)
        .map(SpinnerStateMapper.secondaryMapper)
        .share()

    /**
     * Neither processor has an initial value, so anything combined with stringResults waits for
     * its first string.
     */
    private val stringResults: BehaviorProcessor<Either<ErrorType, String?>> = BehaviorProcessor.create()
    val resourceResults: BehaviorProcessor<Either<ErrorType, ResourceText>> = BehaviorProcessor.create()
    /**
     * Emits the latest text paired with the latest spinner flag once both sources have produced a
     * value.
     */
    private val uiModelFlow: Flowable<Either<ErrorType, Pair<String?, Boolean>>> = Flowable.combineLatest(
        stringResults,
        loadingStates,
        CollectionUtils.combineEithers(Either, StringBooleanPairFactory)
    )

    /**
     * Subscribing here also starts spinnerStates, so the unicast loadingSubject gets its one
     * subscriber when the view model is built.
     */
    init {
        // Consecutive entries judged equal by EQUALITY_CHECKER are dropped before analytics.
        val analyticsSubscription = uiModelFlow
            .distinctUntilChanged(LoadingStateEquality.EQUALITY_CHECKER)
            .map(AnalyticsMapper(analytics))
            .subscribe()
        CollectionUtils.addDisposable(disposables, analyticsSubscription)
    }

    /**
     * spinnerStates is already running and share does not replay, so the consumer receives the
     * next state change only and then unsubscribes.
     */
    fun bindSpinner() {
        val subscription = spinnerStates.take(1L).subscribe(InitialStateConsumer())
        CollectionUtils.addDisposable(disposables, subscription)
    }

    inner class InitialStateConsumer : Consumer<Either<DataError, LoadingState>> {
        /**
         * Only a Right state reaches StateMessageHandler; a Left is skipped, and the mapped result
         * is discarded.
         */
        override fun accept(state: Either<DataError, LoadingState>) {
            state.map(StateMessageHandler(this@LoadingSpinnerViewModel))
        }
    }

    // Maps the loading state to a flag, turning data errors into UI errors.
    private class SpinnerStateMapper private constructor(private val mode: Int) :
        Function<Either<DataError, LoadingState>, Either<ErrorType, Boolean>> {
        override fun apply(it: Either<DataError, LoadingState>): Either<ErrorType, Boolean> {
            // Mode 0 applies IsSpinnerVisible; any other mode applies ShowRefresherPredicate.
            val mapped = it.map(if (mode != 0) ShowRefresherPredicate else IsSpinnerVisible)
            // A NetworkError becomes NoInternetConnectionError, and every other DataError becomes
            // GeneralError.
            return when (mapped) {
                is Either.Right -> Either.Right(mapped.b)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (mapped.a is DataError.NetworkError) ErrorType.NoInternetConnectionError
                    else ErrorType.GeneralError
                )
            }
        }

        companion object {
            val primaryMapper = SpinnerStateMapper(0)
            val secondaryMapper = SpinnerStateMapper(1)
        }
    }

    private class LoadingStateEquality :
        BiPredicate<Either<ErrorType, Pair<String?, Boolean>>, Either<ErrorType, Pair<String?, Boolean>>> {
        /**
         * a is reduced with FirstComparisonKey or FirstComparisonDefault if it is a Left, b with
         * SecondComparisonKey or SecondComparisonDefault, and the two results are compared.
         */
        override fun test(
            a: Either<ErrorType, Pair<String?, Boolean>>,
            b: Either<ErrorType, Pair<String?, Boolean>>
        ): Boolean =
            a.map(FirstComparisonKey).getOrElse(FirstComparisonDefault) ==
                b.map(SecondComparisonKey).getOrElse(SecondComparisonDefault)

        companion object {
            val EQUALITY_CHECKER = LoadingStateEquality()
        }
    }

    private object StringBooleanPairFactory : (String?, Boolean) -> Pair<String?, Boolean> {
        override fun invoke(p1: String?, p2: Boolean): Pair<String?, Boolean> = p1 to p2
    }

    class AnalyticsMapper(val analytics: MainView) :
        Function<Either<ErrorType, Pair<String?, Boolean>>, Either<ErrorType, Unit>> {
        /**
         * A Right payload is passed to AnalyticsEventSender; a Left error passes through
         * unchanged.
         */
        override fun apply(it: Either<ErrorType, Pair<String?, Boolean>>): Either<ErrorType, Unit> =
            it.map(AnalyticsEventSender(this))
    }

    private object LoadingStateLogger : Function<LoadingState, Either<DataError, LoadingState>> {
        /**
         * Logs each distinct state and wraps it as a success.
         */
        override fun apply(p1: LoadingState): Either<DataError, LoadingState> {
            Timber.d("Loading state: $p1")
            return Either.Right(p1)
        }
    }
}
