package app.ui.legend

import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.ResourceText
import arrow.core.Either

/**
 * The usage tab's energy-efficiency card. Its text is fixed, so the view model only carries the
 * card's events: a tap on "learn more" asks the screen to confirm leaving the app, and a confirmed
 * leave sends the page to open.
 */
class PromoteEnergyEfficiencyViewModel(val analyticsReporter: MainView) : BaseViewModel<PromoteEnergyEfficiencyViewModel>() {

    val events = Events()

    class Events : PublisherDeferrer<Events>() {
        /** The address of the page to open in the browser. */
        val messageSubject = LatestValueProcessor.create<Either<ErrorType, ResourceText>>()
        /** Taps on the card's "learn more" button. */
        val dismissSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
    }
}

/** The name the usage tab's card fragment looks it up by. */
typealias PromoteEnergyEfficiencyCardViewModel = PromoteEnergyEfficiencyViewModel
