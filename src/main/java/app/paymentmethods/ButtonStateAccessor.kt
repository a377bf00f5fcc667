/*
 * Selector that returns the deleteSubject stream from a bank account view model's page subjects.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

object ButtonStateAccessor : (BankAccountViewModel.PageSubjects)->y.b.a<a<ErrorType, Unit>> {
    override fun invoke(it: BankAccountViewModel.PageSubjects): y.b.a<a<ErrorType, Unit>> =
            it.deleteSubject
}
