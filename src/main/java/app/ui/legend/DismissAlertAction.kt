package app.ui.legend

import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment
import app.base.unitResult

class DismissAlertAction(private val fragment: DollarLimitAlertCardFragment) : () -> Unit {
    /**
     * The card's edit-amount button: each call asks once for the notification settings where the
     * alert amount is edited.
     */
    override fun invoke() {
        fragment.viewModel.events.openGoalsEnergyPortal.onNext(unitResult)
    }
}
