/*
 * Subscribes the activity's bill view model to the selected account id stream passed through p(),
 * hands each emission to a ResultStateConsumer, and adds the subscription to the view model's
 * disposables.
 */
package app.bill.breakdown2

import app.analytics.addDisposable
import app.bill.data.selectedAccountId
import com.solretia.weenergies.screens.stormmode.StormModeMyBillActivity
import r.a.Rx.p

class BillLoadAction(private val activity: StormModeMyBillActivity) : () -> Unit {

    override fun invoke() {
        activity.apply {
            viewModel3.run {
                disposables.addDisposable(
                    billSelectorDataStore.selectedAccountId.p()
                        .subscribe(ResultStateConsumer(this))
                )
            }
        }
    }
}
