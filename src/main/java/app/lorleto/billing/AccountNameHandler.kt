/*
 * Publishes the selected account's display name on the view model's errorMessages processor when
 * the account result is Either.Right; any other result is ignored. EnrollmentResultHandler
 * subscribes it to the first selected account.
 */
package app.lorleto.billing

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

internal class AccountNameHandler(
    private val viewModel: BillingViewModel
) : (p.b.a<DataError, Account>) -> Unit {

    public override fun invoke(it: p.b.a<DataError, Account>) {
        if (it is Either.Right) {
            val v = it.i
            // Prefer the nickname, fall back to the address
            viewModel.subjects.errorMessages.onNext(
                Either.Right(v.nickname ?: v.displayAddress)
            )
        }
    }
}
