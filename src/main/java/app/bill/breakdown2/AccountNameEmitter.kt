package app.bill.breakdown2

import app.account.domain.DataError
import com.solretia.weenergies.models.Account

class AccountNameEmitter(private val viewModel: StormModeViewModel) : (p.b.a<DataError, Account>) -> Unit {
    override fun invoke(accountResult: p.b.a<DataError, Account>) {
        // Only the c branch emits, and it sends the account id; a b result is dropped without
        // emitting.
        when (accountResult) {
            is p.b.a.c -> {
                viewModel.subjects.accountNameAction.onNext(p.b.a.c(accountResult.i.id))
            }

            is p.b.a.b -> Unit
        }
    }
}
