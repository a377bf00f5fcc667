/*
 * Handles a loaded list of account keys. On success it passes the owner view model and the list to
 * NotificationSetupViewModel.logAccountCount.
 */
package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.AccountKey
import p.b.value

class AccountKeysHandler(private val owner: NotificationSetupViewModel): (Result<DataError, List<AccountKey>>) -> Unit {

    /**
     * Intermediate processor callback for account keys load
     */
    override fun invoke(p1: Result<DataError, List<AccountKey>>) {
        // A Left result falls into the Unit branch, so a failed key load is dropped here without
        // any effect.
        when (p1) {
            is Result.Right ->
                NotificationSetupViewModel.logAccountCount(owner, p1.value)
            is Result.Left -> Unit
        }
    }

}
