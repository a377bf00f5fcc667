package app.bill.breakdown

import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import io.reactivex.rxkotlin.plusAssign

/**
 * The make-payment button: hands the selected account's id to the payment screen's request.
 */
class BillSelectorRefresher(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.disposables += viewModel.accountsDataStore.selectedAccountId()
            .firstOrError()
            .map(ResultStateMapper<String>())
            .subscribe({ viewModel.subjects.textRequests.onNext(it) }, {})
    }
}
