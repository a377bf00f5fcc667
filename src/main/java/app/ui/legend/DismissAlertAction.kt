package app.ui.legend

import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment
import app.base.unitResult

class DismissAlertAction(private val fragment: DollarLimitAlertCardFragment) : () -> Unit {
    /**
     * Each call pushes one dismiss click into the fragment's refresh events.
     */
    override fun invoke() {
        fragment.viewModel.events.openGoalsEnergyPortal.onNext(unitResult)
    }
}
