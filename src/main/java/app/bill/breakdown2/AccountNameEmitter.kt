/*
 * Forwards the account's id to the view model's accountNameAction subject when the result is a
 * Right. A Left is dropped, so nothing is emitted on failure.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

class AccountNameEmitter(private val viewModel: StormModeViewModel) : (p.b.a<DataError, Account>) -> Unit {
    override fun invoke(accountResult: p.b.a<DataError, Account>) {
        when (accountResult) {
            is Either.Right -> {
                viewModel.subjects.accountNameAction.onNext(Either.Right(accountResult.i.id))
            }

            is Either.Left -> Unit
        }
    }
}
