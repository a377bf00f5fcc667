/*
 * Emits each result unchanged on the view model's paymentStatus event subject.
 */
package app.autopay.enrollment

import app.base.ErrorType
import p.b.a

internal class ResultSubjectForwarder(private val vm: AutopayViewModel) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) = vm.events.paymentStatus.onNext(result)
}
