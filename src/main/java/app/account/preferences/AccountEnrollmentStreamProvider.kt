/*
 * Turns an account into the Single that stores its bill-format enrollment. It passes the account
 * id and the view model's current accountEnrollmentCall to the accounts data store.
 */
package app.account.preferences

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import p.b.a

internal class AccountEnrollmentStreamProvider(private val viewModel: AccountPreferencesViewModel) :
    (Account) -> Single<a<DataError, Unit>> {

    override fun invoke(account: Account): Single<a<DataError, Unit>> =
        viewModel.accountsDataStore.putSelectedAccountBillFormatWithErrorTypeSingle(
            account.id,
            viewModel.currentPreferenceState.accountEnrollmentCall
        )
}
