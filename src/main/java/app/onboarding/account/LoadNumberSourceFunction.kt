/*
 * Chooses the work from a Boolean flag. True loads the number through the view model's
 * accountsDataStore, using the account's id, name and isPrimary.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.data.dataModelUnit
import io.reactivex.Single

internal class LoadNumberSourceFunction(private val viewModel: LoadNumberMapper) :
    (Boolean) -> Single<p.b.a<DataError, Unit>> {
    override fun invoke(isFavorite: Boolean): Single<p.b.a<DataError, Unit>> {
        return if (isFavorite) {
            viewModel.viewModel.accountsDataStore.loadNumber(
                viewModel.account.accountId,
                viewModel.account.accountName,
                viewModel.account.isPrimary
            )
        } else {
            // False skips the store and returns an already-completed single holding dataModelUnit.
            Single.just(dataModelUnit)
        }
    }
}
