package app.overview.cards

import app.analytics.plusAssign
import com.solretia.weenergies.screens.overview.PromoteEnergyEfficiencyCardFragment

class PromoteCardRefreshAction(
    private val fragment: PromoteEnergyEfficiencyCardFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            // This runs before the save subscription starts, so it is reported even if the save
            // later fails.
            analyticsReporter.hideHelp()
            // Kept in disposables so the subscription is released with the view model;
            // EnergyCardRefreshOnComplete refreshes the binding store.
            disposables += cardStateSubject.q()
                .k(EnergyCardSaveMapper(this))
                .c(EnergyCardRefreshOnComplete(this))
                .f()
        }
    }
}
