package app.bill.breakdown

import app.base.UiModelResults
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment

/**
 * The payment options card: asks for the payment options screen.
 */
class ClearStateAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.dismissRequests.onNext(UiModelResults.unitResult)
    }
}
