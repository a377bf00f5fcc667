/*
 * Asks the profileDataStore, reached through the mapper's viewModel chain, to run selveNex with
 * the mapper's inputType and the account's customerId.
 */
package app.selvenex.model

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Single

// Requests increased access for the given account
class AccountLoginLookup(private val mapper: AccountTypeMapper) : (Account) -> Single<Either<DataError, Any>> {
  override fun invoke(account: Account): Single<Either<DataError, Any>> =
      mapper.viewModel.parent.viewModel.profileDataStore.selveNex(mapper.inputType, account.customerId)
}
