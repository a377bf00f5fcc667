package app.zennevia

import com.solretia.weenergies.screens.zennevia.DeclinePayArrangementDialogFragment

/** The decline dialog's "Dismiss" (the binding's onContinueClicked): the offer stays open, the dialog closes. */
class DeclineConfirmAction(private val dialog: DeclinePayArrangementDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
