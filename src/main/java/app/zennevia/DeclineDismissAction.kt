package app.zennevia

import app.base.UiModelResults
import com.solretia.weenergies.screens.zennevia.DeclinePayArrangementDialogFragment

/** The decline dialog's "Decline" (the binding's onCloseClicked): the offer is declined and the flow closes. */
class DeclineDismissAction(private val dialog: DeclinePayArrangementDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.viewModel.navigationSubjects.closeNavigation.onNext(UiModelResults.unitResult)
    }
}
