package app.login

import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.chart.SupportPhoneNumber
import arrow.core.Either
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * The landing screen's events, read by the screen under its own names: each is one or more of the
 * view model's relays. Only [errorSubject], [exit] and [showGeneralError] are held here; the
 * screen itself pushes on errorSubject.
 */
class LoginEvents(private val relays: LoginViewModel.Relays) : PublisherDeferrer<LoginEvents>() {

    /** Biometric sign-in chosen and a session stored (LoginStateResolver). */
    val showBiometricPrompt: Publisher<Either<ErrorType, Unit>>
        get() = relays.autoLoginResults

    /** Signed in and the accounts loaded (AuthStateMapper's success path). */
    val openOnboarding: Publisher<Either<ErrorType, Unit>>
        get() = Flowable.merge(relays.loginRequiredRelay, relays.registrationRelay)

    /** No stored token, signed out, the sign-in flow's own outcome, or biometrics refused. */
    val showSignIn: Publisher<Either<ErrorType, Unit>>
        get() = Flowable.merge(relays.loggedOutRelay, relays.uiResults, relays.loginResultRelay)

    val showUnavailableError: Publisher<Either<ErrorType, Unit>>
        get() = relays.responseErrorRelay

    /** The support number to offer a call to. */
    val showDialog: Publisher<Either<ErrorType, SupportPhoneNumber>>
        get() = relays.supportPhoneRelay

    /** A string resource holding the page's address. */
    val openWebPage: Publisher<Either<ErrorType, Int>>
        get() = relays.intRelay

    val showGeneralError = LatestValueProcessor.create<Either<ErrorType, Unit>>()

    /**
     * Offline at the start with a token stored: the accounts could not load (AuthStateMapper, where
     * "authenticated" means connected).
     */
    val showNoInternetErrorNow: Publisher<Either<ErrorType, Unit>>
        get() = relays.storedTokenRelay

    val showNoInternetError: Publisher<Either<ErrorType, Unit>>
        get() = relays.noConnectionRelay

    val errorSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()

    /** The loading spinner came up before the screen was ready. */
    val hideSplash: Publisher<Either<ErrorType, Unit>>
        get() = relays.spinnerShownRelay

    val exit = LatestValueProcessor.create<Either<ErrorType, Unit>>()
}
