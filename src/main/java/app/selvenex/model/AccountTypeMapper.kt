/*
 * Turns an account result into a selveNex request: flatMapSingle's onSuccess branch hands the
 * account to AccountLoginLookup, which reads this mapper's viewModel and inputType.
 */
package app.selvenex.model

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

class AccountTypeMapper(val viewModel: ContractsViewModel, val inputType: String) :
    Function<Either<DataError, Account>, Single<Either<DataError, Any>>> {
    override fun apply(it: Either<DataError, Account>): Single<Either<DataError, Any>> = it.flatMapSingle(
        onSuccess = AccountLoginLookup(this)
    )
}
