/*
 * Holds login screen state and exposes outcomes as relays the screen observes. On construction it
 * resets the session and forwards debounced spinner states to the spinner-shown and logged-out
 * relays. tokenStatus checks for a stored access token and loads accounts when one exists.
 * AuthStateMapper then chooses a relay, FailureRouter fires it, and the result is reduced to
 * Either of Unit. runDeepLinkFlow runs a caller-supplied Completable and routes its outcome to the
 * no-connection or login-result relay, while clearBindings replays a pending login or registration
 * instead of clearing bindings.
 */
package app.login

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.unitDataModel
import app.analytics.forwarding.MainView
import app.api.AuthService
import app.api.AuthSessionManager
import app.api.BannerDataSource
import app.api.rx.flatMapSingle
import app.analytics.liftBiFunction
import io.reactivex.rxkotlin.plusAssign
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.chart.SupportPhoneNumber
import app.common.DateTimeWrapper
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.di.SessionState
import app.settings.Settings
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LoginViewModel(
    val getAccountDataStore: () -> AccountsDataStore,
    val authService: AuthService,
    tokenService: AuthSessionManager,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val photographyProvider: DateTimeWrapper,
    val userSettings: Settings,
    val analyticsReporter: MainView,
    ioScheduler: Scheduler,
    val uiError: Pair<String, String>,
    val successfullyLoggedIn: Boolean,
    val remoteConfigService: BannerDataSource,
    val isGasOnlyOpCo: Boolean
    ): BaseViewModel<LoginViewModel>() {
    /**
     * Set while a login outcome waits to be delivered; clearBindings consumes it once and emits on
     * loginResultRelay.
     */
    var pendingLogin = false
    var pendingRegistration = false
    var hasRequestedLogin = false
    /**
     * Written by AuthStateMapper: the first offline failure without a stored token sets it, so
     * later ones route to loggedOutRelay.
     */
    var autoLoginEnabled = false
    var isSessionActive = false
    var spinnerReady = false

    init {
        SessionState.current = SessionState()
        // Debounce passes only a state followed by 100 ms of quiet, so true then false within 50
        // ms delivers just false, which fires loggedOutRelay. Left states are dropped.
        val spinnerSubscription = loadingSpinnerViewModel.loadingStates
                .debounce(100, TimeUnit.MILLISECONDS, ioScheduler)
                .subscribe( {
                    when(it){
                        is Either.Left -> {}
                        is Either.Right -> {
                            if(spinnerReady){
                                if(it.b){
                                    relays.spinnerShownRelay.onNext(UiModelResults.unitResult)
                                } else {
                                    relays.loggedOutRelay.onNext(UiModelResults.unitResult)
                                }
                            }
                        }
                    }
                })
        disposables += spinnerSubscription
        // Emissions are ignored until this is set, right after the subscription is registered.
        spinnerReady = true
    }

    override fun clearBindings() {
        // Only one pending flag is handled per call: with both set, login is replayed now and
        // registration on the next call, and bindings are cleared only when neither is set.
        if(pendingLogin){
            pendingLogin = false
            relays.loginResultRelay.onNext(UiModelResults.unitResult)
        } else if (pendingRegistration){
            pendingRegistration = false
            relays.pendingRegistrationRelay.onNext(UiModelResults.unitResult)
        } else {
            bindingStore.clear()
        }
    }

    fun runDeepLinkFlow(flow: (AuthService, DeepLink) -> Completable, deepLink: DeepLink, extraCompletionAction: (Either<ErrorType, Unit>) -> Unit) {
        // Completion becomes unitResult and any error becomes an error result, so the Single
        // always succeeds and extraCompletionAction runs for every outcome.
        val flowResult = flow(authService, deepLink)
                .andThen(Single.just(UiModelResults.unitResult))
                .onErrorResumeNext(NetworkErrorToResult())
        disposables +=
                flowResult
                        .subscribeBy(onSuccess = {
                            if (it == UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)) {
                                // A no-network result, compared by value, goes to the
                                // no-connection relay; successes and GeneralError results go to
                                // loginResultRelay.
                                relays.noConnectionRelay.onNext(UiModelResults.unitResult)
                            } else {
                                relays.loginResultRelay.onNext(it)
                            }
                            extraCompletionAction(it)
                        })
    }

    /**
     * One processor per screen outcome; AuthStateMapper picks among these and FailureRouter emits
     * on the pick.
     */
    class Relays: PublisherDeferrer<Relays>(){
        val dataRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val loginRequiredRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val loggedOutRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val intRelay = LatestValueProcessor.create<Either<ErrorType, Int>>()
        val supportPhoneRelay = LatestValueProcessor.create<Either<ErrorType, SupportPhoneNumber>>()
        val responseErrorRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val registrationRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val pendingRegistrationRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val noConnectionRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val storedTokenRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val loginResultRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val spinnerShownRelay = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val uiResults = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val autoLoginResults = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }

    val relays = Relays()
    val events = LoginEvents(relays)
    var hasBiometricSupport = false
    var hasParameter = false
    var delayMillis = 0L
    val loginResults = PublishProcessor.create<Either<ErrorType, ResourceText>>()

    /**
     * Any failure reading the token becomes an empty string and so counts as no stored token.
     */
    val tokenStatus = tokenService.accessToken()
            .onErrorReturn(ErrorToEmptyString())
            .map(NonEmptyStringPredicate())
            .flatMap { hasStoredToken ->
                val storedToken = Single.just<Either<DataError, Boolean>>(Either.Right(hasStoredToken))
                val finalResult =
                    if(hasStoredToken){
                        // Accounts are loaded under the loading spinner only when a token is
                        // stored; without one the unit data model is used directly.
                        getAccountDataStore().getAccounts()
                        .flatMapSingle(loadingSpinnerViewModel)
                        .flatMap(ResultToUnitMapper())
                        .map(SpinnerResultMapper)
                    } else {
                        Single.just(unitDataModel)
                    }

                // storedToken is always Right, and TokenFlagCombiner lifted over Either keeps the
                // flag; AuthStateMapper gets hasStoredToken separately for the failure case.
                Single.zip(storedToken, finalResult, Either.liftBiFunction(TokenFlagCombiner))
                        .doOnSuccess {
                            when (it) {
                                is Either.Right -> {}
                                is Either.Left -> {}
                            }
                        }
                        .map(AuthStateMapper(this, hasStoredToken))
            }
            .doOnSuccess(FailureRouter())
            .map(ResultToEvent())
            .flatMapSingle(loadingSpinnerViewModel)

    private class ErrorToEmptyString: Function<Throwable, String>{
        override fun apply(t: Throwable) = ""
    }

    private class NonEmptyStringPredicate: io.reactivex.functions.Function<String, Boolean>  {
        override fun apply(t: String): Boolean = t.isNotEmpty()

    }

    /**
     * NoNetworkAvailableException maps to NoInternetConnectionError and every other throwable maps
     * to GeneralError, both as successful Singles.
     */
    private class NetworkErrorToResult: Function<Throwable, Single<Either<ErrorType, Unit>>> {
        override fun apply(t: Throwable): Single<Either<ErrorType, Unit>> =
                if(t is NoNetworkAvailableException) Single.just(UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)) else Single.just(UiModelResults.toErrorResult(ErrorType.GeneralError))
    }

    // Emits on the relay chosen by AuthStateMapper, if any
    private class FailureRouter: Consumer<Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>>> {
        /**
         * None, from update or maintenance errors, and error results emit nothing.
         */
        override fun accept(t: Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>>) {
            when(t){
                is Either.Right -> when(val step = t.b){
                    is None -> {}
                    is Some -> step.t.onNext(UiModelResults.unitResult)
                }
                is Either.Left -> {}
            }
        }
    }

    /**
     * Either.map touches only Right, so Right(Some or None) becomes Right(Unit) and an error
     * result passes through unchanged.
     */
    private class ResultToEvent: Function<Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>>, Either<ErrorType, Unit>> {
        override fun apply(t: Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>>) =
                t.map(NoOpConsumer)
    }
}
