package app.dashboard

import arrow.core.Either

/**
 * Once the dashboard has loaded, asks it for the app tour prompt and keeps that the prompt was
 * seen, so that it shows once only.
 */
class LoadingStartConsumer(private val viewModel: DashboardViewModel2) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (viewModel.userSettings.isSetupAppTour) return
        viewModel.userSettings.setSetupAppTour(true)
        viewModel.navigator.appTour.onNext(Either.Right(Unit))
    }
}
