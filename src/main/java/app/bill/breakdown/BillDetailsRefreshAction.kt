/*
 * Callback with no arguments that asks the fragment's view model for bill history.
 */
package app.bill.breakdown

import com.solretia.weenergies.screens.billdetails.BillDetailsFragment

class BillDetailsRefreshAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.requestBillHistory()
    }
}
