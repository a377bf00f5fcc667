/*
 * Turns the account's bill stream into bill history rows, each with a formatted issue date, the
 * bill total and a selected flag, and converts data failures into screen error types. The nickname
 * and the selected index are exposed as one-value streams.
 */
package app.bill.history

import app.account.data.accountBills
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.common.DateFormatter2
import app.common.LoadingSpinnerViewModel
import arrow.core.Either as Result
import com.wecenergygroup.wps.R
import io.reactivex.Single
import p.b.value
import p.b.error

class BillHistoryViewModel(
    accountNickname: String,
    billDataStore: BillDataStore2,
    selectedBillIndex: Int,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BillHistoryViewModel>() {
    /**
     * Copied into a property so the mapping lambda below can read it as this.selectedBillIndex.
     */
    private val selectedBillIndex = selectedBillIndex

    // Shrunk RxJava operator applied to the bills stream before mapping
    val billHistoryItems = accountBills(billDataStore, 25L, loadingSpinnerViewModel).map {
        // Only the bill at position selectedBillIndex is flagged. With index 2 and four bills,
        // only the third row is selected, and an index outside the list flags no row. On Left, a
        // network failure becomes NoInternetConnectionError and anything else becomes
        // GeneralError.
        when (it) {
            is Result.Right -> Result.Right(
                it.value.mapIndexed { index, bill ->
                    BillHistoryListItem(
                        formattedDate = DateFormatter2.formatDate(bill.issueDate),
                        formatResource = if (index == 0) R.string.bill_history_item_selected else R.string.bill_history_item_default,
                        amount = bill.total,
                        isSelected = index == this.selectedBillIndex
                    )
                }
            )
            is Result.Left -> UiModelResults.toErrorResult(
                error = when (it.error) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }

    /**
     * Single.just emits the constructor value once to each subscriber and never fails.
     */
    val accountNickname: Single<Result<ErrorType, String>> =
        Single.just(Result.Right(accountNickname))

    val selectedBillIndexState: Single<Result<ErrorType, Int>> =
        Single.just(Result.Right(selectedBillIndex))
}
