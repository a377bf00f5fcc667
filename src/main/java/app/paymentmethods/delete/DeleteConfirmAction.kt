/*
 * Zero-argument action that asks the bank-account delete fragment's view model to load the
 * confirmation dialog.
 */
package app.paymentmethods.delete

import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountFragment

class DeleteConfirmAction(private val fragment: DeleteBankAccountFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadDeleteDialog()
    }
}
