/*
 * Used by LorleToEnrollAction as the flatMap step after NormalBillFilterMapper. It hands the
 * filtered account list result to flatMapObservable with a new EnableNotificationsForAccounts as
 * the onSuccess branch, which keeps this mapper so its per-account consumers can reach viewModel.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.account.domain.flatMapObservable
import com.solretia.weenergies.models.Account
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AccountsFlatMapper(
    val viewModel: NotificationSetupViewModel
) : Function<p.b.a<DataError, List<Account>>, ObservableSource<p.b.a<DataError, Unit>>> {
    override fun apply(accountsResult: p.b.a<DataError, List<Account>>):
            ObservableSource<p.b.a<DataError, Unit>> = accountsResult.flatMapObservable(
        onSuccess = EnableNotificationsForAccounts(this)
    )
}
