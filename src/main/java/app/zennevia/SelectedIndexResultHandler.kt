/*
 * Passes a successfully resolved index to analyticsReporter.setTabPosition on the view model; a
 * Left result makes no call.
 */
package app.zennevia

import app.account.domain.DataError
import p.b.a
import arrow.core.Either
import p.b.i

class SelectedIndexResultHandler(
    private val viewModel: PaymentArrangementViewModel,
) : (a<DataError, Int>) -> Unit {

    override fun invoke(selectedIndexResult: a<DataError, Int>) {
        when (selectedIndexResult) {
            is Either.Right -> {
                viewModel.analyticsReporter.setTabPosition(selectedIndexResult.i)
            }
            is Either.Left -> {}
        }
    }
}
