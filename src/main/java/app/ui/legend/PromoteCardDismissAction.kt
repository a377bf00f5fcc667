package app.ui.legend

import app.base.UiModelResults
import com.solretia.weenergies.screens.usage.PromoteEnergyEfficiencyCardFragment

/**
 * The card's "learn more" button: tells the view model, whose event asks the screen to confirm
 * leaving the app.
 */
class PromoteCardDismissAction(private val fragment: PromoteEnergyEfficiencyCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.events.dismissSubject.onNext(UiModelResults.unitResult)
    }
}
