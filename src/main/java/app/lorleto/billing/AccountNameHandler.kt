package app.lorleto.billing

import app.account.domain.DataError
import com.solretia.weenergies.models.Account

internal class AccountNameHandler(
    private val viewModel: BillingViewModel
) : (p.b.a<DataError, Account>) -> Unit {

    public override fun invoke(it: p.b.a<DataError, Account>) {
        // Only the c case publishes; other results leave errorMessages untouched.
        if (it is p.b.a.c) {
            val v = it.i
            // Prefer the nickname, fall back to the address
            viewModel.subjects.errorMessages.onNext(
                p.b.a.c(v.nickname ?: v.displayAddress)
            )
        }
    }
}
