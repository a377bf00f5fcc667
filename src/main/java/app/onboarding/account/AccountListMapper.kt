/*
 * Rx mapping step that runs AccountItemMapper, built with this mapper's view model, on a
 * successful key list; a DataError passes through unchanged.
 */
package app.onboarding.account

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import io.reactivex.functions.Function

class AccountListMapper(val viewModel: AccountNicknameViewModel2) : Function<Either<DataError, List<AccountKey>>, Either<DataError, List<AccountNicknameListItem>>> {
    override fun apply(t: Either<DataError, List<AccountKey>>): Either<DataError, List<AccountNicknameListItem>> {
        return t.map(AccountItemMapper(this))
    }

}
