package app.bill.breakdown

import com.solretia.weenergies.models.Account

/**
 * A newly selected account starts on its latest bill.
 */
class AccountSelectionHandler(private val owner: BillHistoryViewModel) : (Account) -> Unit {
    override fun invoke(account: Account) {
        owner.billSelectorDataStore.selectBill(0)
    }
}
