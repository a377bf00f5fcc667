/*
 * Reset handler that calls showSplash on the analytics reporter and then pushes a unit result onto
 * the energy card's refreshRequests channel.
 */
package app.overview.cards

import app.base.unitResult
import com.solretia.weenergies.screens.overview.PromoteEnergyEfficiencyCardFragment

class PromoteCardResetAction(
    private val fragment: PromoteEnergyEfficiencyCardFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            analyticsReporter.showSplash()
            events.refreshRequests.onNext(unitResult)
        }
    }
}
