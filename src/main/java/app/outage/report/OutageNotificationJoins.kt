package app.outage.report

import app.base.BindingStore
import com.solretia.weenergies.screens.outages.OutageNotificationFragment

/**
 * The Outages tab's outage alert card's view model (the card's OutageNotificationViewModel), under
 * the name the dashboard's OutageStatusViewModelBinding makes it by.
 */
typealias OutageStatusViewModel = OutageNotificationViewModel

/** The card's view model, read by its "Turn on notifications" action. */
val OutageNotificationFragment.refreshViewModel: OutageNotificationViewModel get() = viewModel

/** Loads a view model's outage and outage alert preference again. */
class ResumeRelay(private val bindingStore: BindingStore) {
    fun trigger() = bindingStore.refresh()
}
