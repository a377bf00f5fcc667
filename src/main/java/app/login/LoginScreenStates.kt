package app.login

import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import app.data.live.PublisherLiveData
import arrow.core.Either
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * The landing screen's stream bound under [tag] (publisherLiveData under the name the screen
 * calls it by): read from this view model when first observed, kept across re-creation.
 */
fun <T> LoginViewModel.createPublisher(tag: Any, publisher: LoginViewModel.() -> Publisher<T>): PublisherLiveData<T> =
    publisherLiveData(tag.toString(), publisher)

/**
 * After the splash delay, where the screen goes: LoginStateResolver, with the session counted as
 * active while a sign-in is stored.
 */
fun LoginViewModel.loginStates(): Flowable<Either<ErrorType, Unit>> =
    Single.timer(delayMillis, TimeUnit.MILLISECONDS)
        .flatMap {
            isSessionActive = !authService.isLoggedOut()
            LoginStateResolver(this)()
        }
        .toFlowable()

/** The landing background for the season and the time of day. */
fun LoginViewModel.timeState(): Flowable<Either<ErrorType, Int>> =
    Flowable.fromCallable { Either.Right(photographyProvider.getIconResource(photographyProvider.primary)) }

/** What the screen announces for accessibility (the sign-in and sign-up actions' texts). */
fun LoginViewModel.accessibilityState(): Publisher<Either<ErrorType, ResourceText>> = loginResults

/** The error title and message the screen was started with, either null when there was none. */
val LoginViewModel.errorPair: Pair<String?, String?>
    get() = uiError

/** Biometrics refused or cancelled: the user signs in by password. */
fun LoginViewModel.onBiometricsError() {
    relays.loggedOutRelay.onNext(UiModelResults.unitResult)
}

/** Biometrics accepted: the stored token is read and the accounts load, as at the start. */
fun LoginViewModel.onBiometricsSucceeded() {
    disposables += tokenStatus.subscribeBy(onSuccess = { }, onError = {
        relays.loginResultRelay.onNext(UiModelResults.toErrorResult(ErrorType.GeneralError))
    })
}
