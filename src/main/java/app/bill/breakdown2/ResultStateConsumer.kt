/*
 * Passes each result it receives, unchanged, to the view model's view-state status subject through
 * onNext.
 */
package app.bill.breakdown2

import app.base.ErrorType
import io.reactivex.functions.Consumer

class ResultStateConsumer(private val viewModel: BillViewModel) : Consumer<p.b.a<ErrorType, String>> {
    override fun accept(billResult: p.b.a<ErrorType, String>) {
        viewModel.viewState.statusSubject.onNext(billResult)
    }
}
