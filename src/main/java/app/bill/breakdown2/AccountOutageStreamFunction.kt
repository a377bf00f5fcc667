/*
 * Turns an account into a stream of outage results. It asks the view model's outageDataStore for
 * that account's outage and passes the stream to withSpinner with the spinner view model, which
 * may be null.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.analytics.withSpinner
import app.common.LoadingSpinnerViewModel
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage

class AccountOutageStreamFunction(
        private val viewModel: StormModeViewModel,
        private val loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : Function1<Account, r.a.u_2<p.b.a<DataError, Outage>>> {
    override fun invoke(account: Account): r.a.u_2<p.b.a<DataError, Outage>> = viewModel
            .outageDataStore
            .getOutage(account)
            .withSpinner(loadingSpinnerViewModel)
}
