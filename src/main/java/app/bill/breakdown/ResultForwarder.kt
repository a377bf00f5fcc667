/*
 * Pushes each bill history result it receives into the view model's bannerDismissed subject
 * through submitResult.
 */
package app.bill.breakdown

import app.base.ErrorType
import app.base.submitResult
import io.reactivex.functions.Consumer

class ResultForwarder(val viewModel: BaseBillHistoryViewModel) : Consumer<p.b.a<ErrorType, String>> {
    override fun accept(billHistoryResult: p.b.a<ErrorType, String>) {
        viewModel.subjects.bannerDismissed.submitResult(billHistoryResult)
    }
}
