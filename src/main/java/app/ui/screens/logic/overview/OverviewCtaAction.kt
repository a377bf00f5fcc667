package app.ui.screens.logic.overview

import com.solretia.weenergies.screens.overview.OverviewFragment

/**
 * A tap on the overview's payment button: the overview's view model pays the last bill, or first
 * offers the disconnection dialog for a disconnected or pending-disconnection account.
 */
class OverviewCtaAction(private val fragment: OverviewFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onCtaClicked()
}
