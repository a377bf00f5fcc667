/*
 * Loads the outage for a given account from the outage store, reached through two parent links
 * from its AccountStreamOwner.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Single

class OutageLookup(val owner: AccountStreamOwner) : (Account) -> Single<p.b.a<DataError, Outage>> {
    override fun invoke(it: Account): Single<p.b.a<DataError, Outage>> = owner.parent
        .parent.outageDataStore.getOutage(it)
}
