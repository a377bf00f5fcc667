/*
 * Pushes each result, unchanged, onto the accounts subject in the view model's subjects.
 */
package app.autopay.enrollment

import app.base.ErrorType
import p.b.a

internal class ResultForwarder(private val vm: AutopayAccountsViewModel) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) = vm.subjects.accountsSubject.onNext(result)
}
