/*
 * Merges four status sources into one error stream and routes each error to a UI state processor.
 * Each source chain is deduplicated, filtered down to its triggering value, mapped to an ErrorType
 * wrapped in Some, and fed into errorProcessor; its upstream subscription is added to disposables,
 * so clearing them stops it. The routing chain keeps only Some values and converts them to Either.
 * For a Right it pushes into the matching StateSubjects processor, and it fires an analytics call
 * for maintenance and for unavailability.
 */
package app.base

import app.account.domain.MaintenanceParams
import app.analytics.forwarding.MainView
import app.api.AuthSessionManager
import app.api.ConnectivityMonitor
import app.api.EnabledSource
import app.api.OnlineStatusSource
import app.api.ProfileSource
import io.reactivex.rxkotlin.plusAssign
import app.base.ErrorType.ApplicationUnavailableError
import app.base.ErrorType.ConfirmationDialog
import app.base.ErrorType.ForcedUpgradeError
import app.base.ErrorType.NeedsMaintenance
import app.base.ErrorType.NoInternetConnectionError
import app.common.LatestValueProcessor
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Subscription
import p.b.b
import p.b.c

class StatusViewModel(
  val tokenService: AuthSessionManager,
  needsUpdateService: OnlineStatusSource,
  val analyticsReporter: MainView,
  needsMaintenanceService: ProfileSource,
  unavailableService: EnabledSource,
  networkService: ConnectivityMonitor,
  val viewNeedsLoggedInUser: Boolean
) : BaseViewModel<StatusViewModel>() {

  /**
   * One LatestValueProcessor for each routed error kind.
   */
  val stateSubjects: StateSubjects = StateSubjects()
  /**
   * A behavior processor, so a late subscriber gets the last error; all four source chains
   * subscribe into it.
   */
  val errorProcessor: FlowableProcessor<Option<ErrorType>> = BehaviorProcessor.create()

  init {
    // A true online value, after deduplication, becomes ForcedUpgradeError and calls
    // tokenService.refresh() before it is emitted.
    needsUpdateService.observeOnline()
        .doOnSubscribe(SubscriptionConsumer(disposables))
        .distinctUntilChanged()
        .filter(BooleanPredicate.IDENTITY_CHECK)
        .map(ToNetworkStateMapper)
        .doOnNext { tokenService.refresh() }
        .subscribe(errorProcessor)

    // Only maintenance-mode params pass. The source is reset with non-maintenance params before
    // NeedsMaintenance is built, and that reset value would fail this filter if it came back here.
    needsMaintenanceService.observeData()
        .doOnSubscribe(SubscriptionConsumer(disposables))
        .distinctUntilChanged()
        .filter(IsMaintenanceRequiredPredicate)
        .doOnNext(ClearMaintenanceConsumer(needsMaintenanceService))
        .map(ToErrorStateMapper)
        .subscribe(errorProcessor)

    // Fires NoInternetConnectionError on each change to disconnected; for example true, false,
    // false, true, false yields two errors because of distinctUntilChanged.
    networkService.observeConnected()
        .doOnSubscribe(SubscriptionConsumer(disposables))
        .distinctUntilChanged()
        .filter(BooleanPredicate.NEGATE)
        .map(ToUpdateStateMapper)
        .subscribe(errorProcessor)

    // A true value pushes false back into the enabled stream and then becomes
    // ApplicationUnavailableError.
    unavailableService.observeEnabled()
        .doOnSubscribe(SubscriptionConsumer(disposables))
        .distinctUntilChanged()
        .filter(BooleanPredicate.IDENTITY)
        .doOnNext(UnavailableResetConsumer(unavailableService))
        .map(ToMaintenanceStateMapper)
        .subscribe(errorProcessor)

    // Routes each reported error to the state stream that shows it
    disposables += errorProcessor
        .map(UnwrapErrorFunction)
        .filter(IsSuccessPredicate)
        .doOnNext { it.c(StatusErrorAction(this)) }
        .map(UnwrapSuccessFunction)
        .subscribeBy(onNext = { result ->
          if (result is Either.Right) {
            // Left results are dropped. A Right picks its target processor by error type, and any
            // other type goes to unavailableSubject.
            when (val error = result.b) {
              is ForcedUpgradeError -> {
                stateSubjects.networkSubject.onNext(UiModelResults.unitResult)
              }
              is NeedsMaintenance -> {
                // Rebuilds the params with maintenance mode on, from the error's two text fields.
                val value = MaintenanceParams(true, error.errorMessage, error.errorDescription)
                stateSubjects.errorSubject.onNext(value.uiModelSuccess)
                // The analytics call fires after the state is published.
                analyticsReporter
                    .showChart()
              }
              is NoInternetConnectionError -> {
                stateSubjects.updateSubject.onNext(UiModelResults.unitResult)
              }
              is ApplicationUnavailableError -> {
                stateSubjects.maintenanceSubject.onNext(UiModelResults.unitResult)
                analyticsReporter
                    .showLocationPicker()
              }
              is ConfirmationDialog -> {
                stateSubjects.loadingSubject.onNext(error.uiModelSuccess)
              }
              else -> {
                stateSubjects.unavailableSubject.onNext(error.uiModelSuccess)
              }
            }
          }
        })
  }

  object ToNetworkStateMapper : Function<Boolean, Option<ErrorType>> {

    override fun apply(networkAvailable: Boolean): Option<ErrorType> {
      // Ignores its input; the upstream filter passes only true.
      return Some(ForcedUpgradeError)
    }
  }

  object IsMaintenanceRequiredPredicate : Predicate<MaintenanceParams> {

    override fun test(maintenanceParams: MaintenanceParams): Boolean {
      return maintenanceParams.isInMaintenanceMode
    }
  }

  object ToUpdateStateMapper : Function<Boolean, Option<ErrorType>> {

    override fun apply(networkAvailable: Boolean): Option<ErrorType> {
      // The input is always false here because of the NEGATE filter.
      return Some(NoInternetConnectionError)
    }
  }

  class UnavailableResetConsumer(private val unavailableService: EnabledSource) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean?) {
      // Calls onNext on the stream returned by observeEnabled, writing false into it.
      unavailableService.observeEnabled().onNext(false)
    }
  }

  class ClearMaintenanceConsumer(private val needsMaintenanceService: ProfileSource) : Consumer<MaintenanceParams> {

    override fun accept(maintenanceParams: MaintenanceParams) {
      // Empty title and message, with the mode off.
      needsMaintenanceService.observeData().onNext(MaintenanceParams(false, "", ""))
    }
  }

  object ToErrorStateMapper : Function<MaintenanceParams, Option<ErrorType>> {

    override fun apply(maintenanceParams: MaintenanceParams): Option<ErrorType> {
      // Copies the title and message into the error.
      return Some(NeedsMaintenance(maintenanceParams.title, maintenanceParams.message))
    }
  }

  object ToMaintenanceStateMapper : Function<Boolean, Option<ErrorType>> {

    override fun apply(aBoolean: Boolean): Option<ErrorType> {
      return Some(ApplicationUnavailableError)
    }
  }

  class BooleanPredicate(private val index: Int) : Predicate<Boolean> {

    override fun test(aBoolean: Boolean): Boolean {
      // Index 0 inverts, and every other index returns the input unchanged; for example NEGATE
      // passes false and IDENTITY_CHECK passes true.
      when (index) {
        0 -> return !aBoolean
        1 -> return aBoolean
      }
      return aBoolean
    }

    companion object {

      val NEGATE = BooleanPredicate(0)
      val IDENTITY = BooleanPredicate(1)
      val IDENTITY_CHECK = BooleanPredicate(2)
    }
  }

  object UnwrapErrorFunction : Function<Option<ErrorType>, Option<ErrorType>> {

    override fun apply(uiError: Option<ErrorType>): Option<ErrorType> {
      // Identity mapping: the Option passes through unchanged.
      return uiError
    }
  }

  object IsSuccessPredicate : Predicate<Option<ErrorType>> {

    override fun test(errorTypeP: Option<ErrorType>): Boolean {
      // Drops empty Options, which keeps the cast in UnwrapSuccessFunction from failing.
      return errorTypeP is Some
    }
  }

  object UnwrapSuccessFunction : Function<Option<ErrorType>, Either<ErrorType, ErrorType>> {

    override fun apply(errorTypeP: Option<ErrorType>): Either<ErrorType, ErrorType> {
      // Unwraps the Some and converts its ErrorType to an Either through uiModelSuccess.
      return (errorTypeP as Some<ErrorType>).t.uiModelSuccess
    }
  }

  inner class StateSubjects : PublisherDeferrer<StateSubjects>() {

    val loadingSubject: LatestValueProcessor<Either<ErrorType, ConfirmationDialog>> = LatestValueProcessor.create()
    val updateSubject: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val networkSubject: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val maintenanceSubject: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
    val errorSubject: LatestValueProcessor<Either<ErrorType, MaintenanceParams>> = LatestValueProcessor.create()
    val unavailableSubject: LatestValueProcessor<Either<ErrorType, ErrorType>> = LatestValueProcessor.create()
  }

  class SubscriptionConsumer(private val disposables: CompositeDisposable) : Consumer<Subscription> {

    override fun accept(subscription: Subscription) {
      // Wraps the subscription as a Disposable, so disposing the composite cancels that source
      // chain.
      disposables += io.reactivex.disposables.Disposables.fromSubscription(subscription)
    }
  }
}
