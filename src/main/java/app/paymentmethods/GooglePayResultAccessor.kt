/*
 * Selector that returns the bankNicknameSubject string-result stream from a bank account view
 * model's page subjects.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

object GooglePayResultAccessor : (BankAccountViewModel.PageSubjects)->y.b.a<a<ErrorType, String>> {
    override fun invoke(it: BankAccountViewModel.PageSubjects): y.b.a<a<ErrorType, String>> =
            it.bankNicknameSubject
}
