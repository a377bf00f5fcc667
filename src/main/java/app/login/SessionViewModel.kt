/*
 * Backs a full-screen error screen. Its title, body and support flag from FullScreenError are
 * exposed as ready success Singles, and button actions become ExitMode values pushed to
 * state.loadingSubject. Handler objects such as RetryObserver, SupportTextObserver, SignOutHandler
 * and ExitScreenHandler drive it through retry, finishScreen and signOut. Every subscription it
 * starts is added to disposables, which jobs exposes and whose disposed state scope reports.
 */
package app.login

import app.Session
import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import app.analytics.forwarding.AnalyticsReporter
import app.api.AuthService
import app.api.ConnectivityMonitor
import io.reactivex.rxkotlin.plusAssign
import app.analytics.showOn
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.uiModelSuccess
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import p.b.c
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

class SessionViewModel(
    private val authService: () -> AuthService,
    private val networkService: ConnectivityMonitor,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    private val fullScreenError: FullScreenError
) : BaseViewModel<SessionViewModel>() {

    /**
     * loadingSubject receives exit modes and dialogSubject receives dialog requests. The screen
     * reads both through this shared holder.
     */
    val state = SessionState()

    @JvmField val errorConfig: FullScreenError = fullScreenError

    /** Where the dialog's button subscriptions are kept; cleared with the view model. */
    @JvmField val jobs = disposables

    /** True while the view model is alive, so a button acts only then. */
    val scope: Single<p.b.a<DataError, Boolean>>
        get() = Single.fromCallable { (!disposables.isDisposed).dataModelSuccess }

    /**
     * Built once at construction and always a success, so the title never arrives as a Left, and
     * the same holds for the body below.
     */
    val titleResult: Single<p.b.a<ErrorType, ResourceText>> = Single.just(fullScreenError.titleResource.uiModelSuccess)

    val bodyResult: Single<p.b.a<ErrorType, ResourceText>> = Single.just(fullScreenError.bodyResource.uiModelSuccess)

    /**
     * Wraps the configured showSupportText flag as a success; this Single never emits a Left.
     */
    fun observeSupportText(): Single<p.b.a<DataError, Boolean>> =
        Single.just(fullScreenError.showSupportText.dataModelSuccess)

    /**
     * When connected, retry optionally replaces Session.current and then emits RETRY. When
     * offline, it only runs the delay timer and emits no exit mode.
     */
    fun retry() {
        if (networkService.isConnected()) {
            if (fullScreenError.resetSessionOnRetry) {
                // Start over with a fresh session.
                Session.current = Session()
            }
            state.loadingSubject.onNext(ExitMode.RETRY.uiModelSuccess)
        } else {
            // The timer runs for NO_INTERNET_RETRY_DELAY_IN_MILLI_SEC (200 ms) through showOn with
            // the loading spinner view model. Its disposable is added to disposables on subscribe,
            // so it is disposed with the view model's other subscriptions.
            Observable.timer(NO_INTERNET_RETRY_DELAY_IN_MILLI_SEC, TimeUnit.MILLISECONDS)
                .doOnSubscribe { disposables += it }
                .showOn(loadingSpinnerViewModel)
                .subscribe()
        }
    }

    fun finishScreen() {
        // For example, a config with exitOnFinish set to false pushes DEFAULT as a success.
        val mode = if (fullScreenError.exitOnFinish) ExitMode.EXIT else ExitMode.DEFAULT
        state.loadingSubject.onNext(mode.uiModelSuccess)
    }

    fun signOut() {
        // authService is a factory and is called on every sign-out. Because onErrorComplete turns
        // a failure into completion after ErrorLogger sees it, trackSignOut runs whether
        // endSession succeeds or fails.
        disposables += authService()
                .endSession()
                .doOnError(ErrorLogger)
                .onErrorComplete()
            .subscribe { analyticsReporter.trackSignOut() }
    }

    /**
     * RETRY is emitted only by retry, and EXIT or DEFAULT only by finishScreen.
     */
    enum class ExitMode {
        DEFAULT, EXIT, RETRY
    }

    /**
     * Used by signOut's doOnError, so the failure is seen before onErrorComplete suppresses it.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            a0.a.a.d.c(throwable)
        }
    }

    class SessionState : PublisherDeferrer<SessionState>() {
        val loadingSubject: LatestValueProcessor<p.b.a<ErrorType, ExitMode>> = LatestValueProcessor.create()
        val dialogSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    }

    companion object {
        /**
         * Length in milliseconds of the offline timer in retry.
         */
        private const val NO_INTERNET_RETRY_DELAY_IN_MILLI_SEC: Long = 200
    }
}
