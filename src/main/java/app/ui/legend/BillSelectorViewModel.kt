/*
 * Exposes the selected bill of the selected account as a stream of results for the bill selector.
 * The loading spinner view model is passed as the scheduler argument.
 */
package app.ui.legend

import app.account.data.selectedAccountBill
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.base.BaseViewModel
import app.common.LoadingSpinnerViewModel
import arrow.core.Either as Result
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable

class BillSelectorViewModel(billSelectorDataStore: BillDataStore2, loadingSpinnerViewModel: LoadingSpinnerViewModel) : BaseViewModel<BillSelectorViewModel>() {
    /**
     * UsageViewModel passes null as the scheduler for the same call, so only this stream receives
     * the spinner.
     */
    val selectedBillFlow: Flowable<Result<DataError, Bill?>> = selectedAccountBill(billSelectorDataStore, startIndex = 25, scheduler = loadingSpinnerViewModel)
}
