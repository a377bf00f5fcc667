/*
 * Holds the auth service, spinner view model and analytics reporter, plus a results holder whose
 * subject carries AuthResponse or ErrorType results.
 */
package app.auth

import app.analytics.forwarding.MainView
import app.api.AuthService
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel

/**
 * analyticsReporter is public because AuthStatusConsumer calls it.
 */
class AuthViewModel(
    private val authService: AuthService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val analyticsReporter: MainView
) : BaseViewModel<AuthViewModel>() {

    class AuthResults : PublisherDeferrer<AuthResults>() {
        internal val subject = LatestValueProcessor.create<p.b.a<ErrorType, AuthResponse>>()
    }


    internal val results = AuthResults()
}
