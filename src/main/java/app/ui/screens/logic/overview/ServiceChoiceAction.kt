package app.ui.screens.logic.overview

import com.solretia.weenergies.screens.overview.OverviewFragment

/** A tap on the overview's service choice entry: the overview's view model opens service choice. */
class ServiceChoiceAction(private val fragment: OverviewFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onServiceChoiceClicked()
}
