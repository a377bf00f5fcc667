/*
 * Holds the streams that UsageScreenFlow combines: the selected bill, the account's bill list and
 * the selected account, all drawn from one bill data store. It also exposes the dashboard view
 * model for tab changes. It turns a bill into the card item that the comparison card shows.
 */
package app.ui.legend

import app.account.data.accountBills
import app.account.data.selectedAccount
import app.account.data.selectedAccountBill
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.base.BaseViewModel
import app.common.CardStateLookup
import app.common.DateFormatter2
import app.common.ResourceText
import app.dashboard.DashboardViewModel2
import arrow.core.Either as Result
import app.ui.model.EmptyActivityCard
import app.ui.model.UiBaseModel
import app.ui.model.ValidBillComparisonItem
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.Flowable

class UsageViewModel(val billsDataStoreWithSelection: BillDataStore2, val dashboardViewModel: DashboardViewModel2) : BaseViewModel<UsageViewModel>() {

    /**
     * The scheduler is null here, while BillSelectorViewModel passes the spinner for the same
     * call.
     */
    val selectedBillFlow: Flowable<Result<DataError, Bill?>> = selectedAccountBill(billsDataStoreWithSelection, startIndex = 25, scheduler = null)
    val billListFlow: Flowable<Result<DataError, List<Bill>>> = accountBills(billsDataStoreWithSelection, 25, null)
    val accountFlow: Flowable<Result<DataError, Account>> =  selectedAccount(billsDataStoreWithSelection)

    /**
     * A null bill gives EmptyActivityCard. Otherwise it gives an item with the end month, the end
     * year, the total charges as dollars and the average temperature. The endDate!! throws for a
     * bill with no end date.
     */
    fun billToCard(otherBill: Bill?) : UiBaseModel {
        return if (otherBill == null) EmptyActivityCard
               else {
                   val comparisonCardCharges = CardStateLookup.totalCharges(otherBill)
                   ValidBillComparisonItem(
                        DateFormatter2.formatMonth(otherBill!!.endDate),
                        otherBill!!.endDate!!.year.toString(),
                        ResourceText(R.string.usd_format, comparisonCardCharges),
                        ResourceText(R.string.temperature_format, otherBill!!.averageTemperature)
                )
        }
    }
}
