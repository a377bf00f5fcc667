/*
 * Holds the data store, analytics reporter and spinner view model used by the enrollment step,
 * along with a state object. AccountEnrollMapper reads the store and reporter from here, and the
 * state carries two latest-value processors, one for loading and one for user actions.
 */
package app.onboarding.notifications

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.AnalyticsReporter
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.common.LoadingSpinnerViewModel
import app.base.ErrorType
import app.common.LatestValueProcessor

class LorleToEnrollViewModel(val accountsDataStore: AccountsDataStore,
                               val analyticsReporter: AnalyticsReporter,
                               val loadingSpinnerViewModel: LoadingSpinnerViewModel) : BaseViewModel<LorleToEnrollViewModel>() {

    /**
     * Created once per view model, so every reader of state or streams sees the same processors.
     */
    val state: EnrollState = EnrollState()

    /** PermissionStateConsumer's name for [state]. */
    val streams: EnrollState get() = state

    class EnrollState : PublisherDeferrer<EnrollState>() {
        val loadSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val actionSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        /** Enrollment done (or declined): the flow moves on through loadSubject. */
        val requests: LatestValueProcessor<p.b.a<ErrorType, Unit>> get() = loadSubject
    }
}
