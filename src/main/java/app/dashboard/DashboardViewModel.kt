/*
 * Holds the dashboard's state as processors that replay their latest value to each new subscriber.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import arrow.core.Either

class DashboardViewModel : BaseViewModel<DashboardViewModel>() {
    /**
     * Starts with Right(false), so a subscriber immediately sees a not-logged-in value before any
     * emission.
     */
    val loginState: FlowableProcessor<p.b.a<DataError, Boolean>> = BehaviorProcessor.createDefault(Either.Right(false))
    /**
     * These three are created empty, so subscribers receive nothing until the first onNext.
     */
    val positionSelected: FlowableProcessor<p.b.a<ErrorType, Int>> = BehaviorProcessor.create()
    val indexSelected: FlowableProcessor<p.b.a<DataError, Int>> = BehaviorProcessor.create()
    val refreshRequests: FlowableProcessor<p.b.a<DataError, Unit>> = BehaviorProcessor.create()

    /** The app tour prompt's relay: "Go to app tour" (AppTourCompletionAction) opens the tour. */
    val navigator = Navigator()

    class Navigator : app.base.PublisherDeferrer<Navigator>() {
        // Tour completion is published through its own latest-value processor, separate from the
        // dashboard streams above.
        val tourCompleted = app.common.LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
