/*
 * Forwards every payment result to the view model's reloadRequests subject; only a Right result
 * also triggers the refresher, while a Left does nothing more.
 */
package app.bill.breakdown

import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class PaymentResultHandler(
    private val viewModel: BillHistoryViewModel
) : (Result<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Result<ErrorType, Unit>) {
        viewModel.subjects.reloadRequests.onNext(result)
        when (result) {
            is Result.Right -> {
                result.value
                viewModel.refresher.refresh()
            }
            is Result.Left -> {
            }
        }
    }
}
