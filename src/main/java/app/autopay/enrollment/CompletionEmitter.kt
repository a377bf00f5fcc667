/*
 * Emits unitResult on the view model's completionSubject for every result it receives, Left or
 * Right alike, without reading its contents.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.unitResult

class CompletionEmitter(private val source: AutopayViewModel) : (p.b.a<DataError, Unit>) -> Unit {
    override fun invoke(result: p.b.a<DataError, Unit>) {
        source.events.completionSubject.onNext(unitResult)
    }
}
