package app.zennevia

import app.analytics.DisplayMode

class PlanSelectionHandler(
    private val viewModel: PaymentArrangementViewModel
) : (DisplayMode, Int) -> Unit {
    override fun invoke(displayMode: DisplayMode, position: Int) {
        // Only reports the selection; the argument order is swapped for updateItem.
        viewModel.analyticsReporter.updateItem(position, displayMode)
    }
}
