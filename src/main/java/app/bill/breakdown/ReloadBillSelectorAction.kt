package app.bill.breakdown

import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import io.reactivex.rxkotlin.plusAssign

/**
 * The payment history card: hands the selected account's id to the payment history request.
 */
class ReloadBillSelectorAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.disposables += viewModel.accountsDataStore.selectedAccountId()
            .firstOrError()
            .map(ResultStateMapper<String>())
            .subscribe({ viewModel.subjects.accountIdRequests.onNext(it) }, {})
    }
}
