/*
 * Stops the refresh view model's loading state, emits a unit result on the payment dialog
 * selection, and then reads the selected account id and passes it to BillSelectorAccountConsumer.
 */
package app.overview.cards

import app.analytics.CollectionUtils
import app.overview.billselector.selectedAccountId
import com.solretia.weenergies.screens.overview.OverviewFragment
import r.a.Rx.p
import app.base.unitResult

internal class OverviewBillSelectorAction(private val fragment: OverviewFragment) : () -> Unit {
    override fun invoke() {

        with(fragment.refreshViewModel) {

            loadingState.stop()

            paymentDialogState.selection.onNext(unitResult)

            val pendingAccountCheck = pendingAccountCheck
            val selectedAccount = billSelectorDataStore.selectedAccountId().p()
                .subscribe(BillSelectorAccountConsumer(this))

            // The subscription is added to pendingAccountCheck in the same way as in
            // BillSelectorConsumer.
            CollectionUtils.addDisposable(pendingAccountCheck, selectedAccount)
        }
    }
}
