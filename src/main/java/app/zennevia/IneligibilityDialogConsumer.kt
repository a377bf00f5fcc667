/*
 * Turns a list of ineligibility messages into dialog parameters and sends them to the
 * ineligibleDialog subject. Afterwards it reports the same messages through the analytics
 * reporter. A Left result does nothing.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.budget.billing.ui.IneligibleDialogParams
import app.common.ResourceText
import com.solretia.weenergies.models.DisplayMessage
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import p.b.a
import arrow.core.Either
import p.b.i

class IneligibilityDialogConsumer(
    private val presenter: PaymentArrangementViewModel
) : Consumer<a<*, List<DisplayMessage>>> {

    override fun accept(result: a<*, List<DisplayMessage>>) {
        if (result is Either.Right) {
            // Only the first three message texts are shown, each preceded by a bullet and
            // separated by two br breaks. For example, texts A and B give "• A<br><br>• B", and an
            // empty list leaves only the bullet and a space.
            val params = IneligibleDialogParams(
                title = ResourceText(R.string.ineligible_pay_arrangement_dialog_title),
                message = CollectionUtils.toText(
                    result.i.map(DisplayMessage::text)
                        .take(3)
                        .joinToString(separator = "<br><br>${BULLET_POINT_CHAR} ", prefix = BULLET_POINT_CHAR + " ")
                ),
                bodyToHighlight = ResourceText(0),
                highlightContentDescription = ResourceText(R.string.dismiss)
            )
            presenter.navigationSubjects.ineligibleDialog.onNext(Either.Right(params))
            // Analytics receives the full message list, not only the three texts shown in the
            // dialog.
            presenter.analyticsReporter.reportIneligibility(result.i)
        }
    }

    companion object {
        private const val BULLET_POINT_CHAR = "\u2022"
    }
}
