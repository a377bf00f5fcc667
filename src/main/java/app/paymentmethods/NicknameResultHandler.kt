/*
 * Publishes the add-account result on the view model's bankNicknameSubject through submitResult,
 * using ErrorResponseMapper to turn DataError into ErrorType.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.base.submitResult

class NicknameResultHandler(private val viewModel: BankAccountViewModel) : (p.b.a<DataError, String>) -> Unit {
    override fun invoke(result: p.b.a<DataError, String>) {
        viewModel.pages.bankNicknameSubject.submitResult(result, ErrorResponseMapper)
    }
}
