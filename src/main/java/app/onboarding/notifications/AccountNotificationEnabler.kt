/*
 * Built per account by EnableNotificationsForAccounts; on each result it accepts, whether success
 * or failure, it calls showFilterDialog with that account's accountId, true and ONBOARDING through
 * owner.flatMapper.viewModel.analyticsReporter.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.analytics.ScreenSource
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Consumer

class AccountNotificationEnabler(
    private val owner: EnableNotificationsForAccounts,
    private val account: Account
) : Consumer<p.b.a<DataError, Unit>> {
    override fun accept(accountResult: p.b.a<DataError, Unit>) {
        owner.flatMapper.viewModel.analyticsReporter.showFilterDialog(account.accountId, true, ScreenSource.ONBOARDING)
    }
}
