/*
 * Selector that returns the submitSubject stream from a bank account view model's page subjects.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

object ErrorsFieldAccessor : (BankAccountViewModel.PageSubjects)->y.b.a<a<ErrorType, Unit>> {
    override fun invoke(it: BankAccountViewModel.PageSubjects): y.b.a<a<ErrorType, Unit>> =
            it.submitSubject
}
