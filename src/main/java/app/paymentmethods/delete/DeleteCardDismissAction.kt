/*
 * Callable action that dismisses a DeleteCardFragment through its view model's dismiss.
 */
package app.paymentmethods.delete

import com.solretia.weenergies.screens.carddetail.delete.DeleteCardFragment

class DeleteCardDismissAction(private val fragment: DeleteCardFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.dismiss()
    }
}
