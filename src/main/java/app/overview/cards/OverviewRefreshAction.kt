/*
 * Turns the account selection into a Maybe through q and toMaybe, loads that account's data
 * through AccountResultMapper, and passes the outcome to AccountSelectionConsumer, keeping the
 * subscription with pendingAccountCheck.
 */
package app.overview.cards

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.overview.OverviewFragment
import r.a.Rx.q

internal class OverviewRefreshAction(private val fragment: OverviewFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.refreshViewModel) {

            val pendingAccountCheck = pendingAccountCheck
            val singleAccount = accountSelection.q()
                .toMaybe()
                .flatMap(AccountResultMapper(this))
                .subscribe(AccountSelectionConsumer(this))
            CollectionUtils.addDisposable(pendingAccountCheck, singleAccount)
        }
    }
}
