/*
 * Small view model for the promote card, holding an analytics reporter and an events object whose
 * refreshRequests channel carries error-or-unit results.
 */
package app.overview.cards

import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

class PromoteCardViewModel(
    private val analyticsReporter: MainView
) : BaseViewModel<PromoteCardViewModel>() {

    val events = PromoteCardEvents()

    /**
     * Has the same refreshRequests channel as EnergyCardEvents, but no messageRequests.
     */
    class PromoteCardEvents : PublisherDeferrer<PromoteCardEvents>() {

        val refreshRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
