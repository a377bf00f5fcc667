/*
 * Maps an account to a stream of error-or-outage results by passing the outages data store's
 * fetchOutage call for that account to the view model's bindingStore.load.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage

class AccountOutageMapper(
    private val accountSelectMapper: AccountSelectMapper
) : (Account) -> r.a.f<p.b.a<DataError, Outage>> {

    override fun invoke(account: Account): r.a.f<p.b.a<DataError, Outage>> {

        return accountSelectMapper.viewModel.bindingStore.load {

            accountSelectMapper.viewModel.outagesDataStore.fetchOutage(account)
        }
    }

}
