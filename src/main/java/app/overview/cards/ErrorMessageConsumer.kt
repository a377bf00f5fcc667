/*
 * Forwards each error-or-string result as it is to the navigator's accountIdRelay through
 * submitResult.
 */
package app.overview.cards

import app.base.ErrorType
import app.base.submitResult

internal class ErrorMessageConsumer(
    private val viewModel: OverviewViewModel
) : r.a.d0.e_2<p.b.a<ErrorType, String>> {

    override fun accept(it: p.b.a<ErrorType, String>) {
        viewModel.navigator.accountIdRelay.submitResult(it)
    }
}
