/*
 * Selects bankNameSubject from PageSubjects, so callers can pick this page stream through a shared
 * function type.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

object ExtractQuaternaryStream : (BankAccountViewModel.PageSubjects) -> y.b.a<a<ErrorType, Unit>> {
    override fun invoke(events: BankAccountViewModel.PageSubjects) = events.bankNameSubject
}
