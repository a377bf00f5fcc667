/*
 * On true, reads the bill selector's selected account id and hands the result to
 * SelectedAccountResultConsumer; on false it does nothing.
 */
package app.overview.cards

import app.analytics.CollectionUtils
import app.overview.billselector.selectedAccountId
import com.solretia.weenergies.screens.overview.OverviewFragment
import io.reactivex.functions.Consumer
import r.a.Rx.p

internal class BillSelectorConsumer(private val overviewFragment: OverviewFragment) : Consumer<Boolean> {

    override fun accept(it: Boolean) {

        with(overviewFragment.refreshViewModel) {

            if (it) {

                val pendingAccountCheck = pendingAccountCheck
                val selectedAccount = billSelectorDataStore.selectedAccountId().p()
                    .subscribe(SelectedAccountResultConsumer(this))

                // The new subscription is handed to addDisposable with pendingAccountCheck, so it
                // does not stay unreferenced.
                CollectionUtils.addDisposable(pendingAccountCheck, selectedAccount)
            }
        }
    }
}
