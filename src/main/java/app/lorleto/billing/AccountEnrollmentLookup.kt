/*
 * Function over Account that sends the account's id and the isEnabled flag fixed at construction
 * to the data store's enrollment update; loadEnrollment hands it to flatMapSingle.
 */
package app.lorleto.billing

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class AccountEnrollmentLookup(
    private val viewModel: BillingViewModel,
    private val isEnabled: Boolean
) : (Account) -> Single<p.b.a<DataError, Unit>> {

    public override fun invoke(account: Account): Single<p.b.a<DataError, Unit>> {
        return viewModel.accountsDataStore.updateLorleToEnrollment(account.id, isEnabled)
    }
}
