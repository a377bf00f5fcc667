/*
 * Shows the autopay ineligibility dialog built from display messages and reports them to
 * analytics. On a Right it posts the dialog params to ineligibleDialogSubject and then passes the
 * full, untrimmed list to trackIneligible; a Left does nothing.
 */
package app.autopay.enrollment

import app.common.toText
import app.budget.billing.ui.IneligibleDialogParams
import app.common.ResourceText
import com.solretia.weenergies.models.DisplayMessage
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

class IneligibleMessagesConsumer(private val source: AutopayViewModel) : Consumer<p.b.a<Any, List<DisplayMessage>>> {
    override fun accept(messages: p.b.a<Any, List<DisplayMessage>>) {
        when(messages) {
            is Either.Right -> {
                val altMessages = messages.i.map { it.text }

                // Only the first three texts are kept, each with a bullet and separated by two
                // breaks, so [a, b] becomes "• a<br><br>• b"; an empty list still yields "• ".
                val message = altMessages.take(3)
                    .joinToString(prefix = "• ", separator = "<br><br>• ")

                source.events.ineligibleDialogSubject.onNext(
                    IneligibleDialogParams(
                        ResourceText(R.string.ineligible_autopay_dialog_title),
                        message.toText(),
                        ResourceText(0),
                        ResourceText(R.string.dismiss)
                    ).uiModelSuccess
                )

                source.analyticsReporter.trackIneligible(messages.i)
            }
            is Either.Left -> {}
        }
    }
}
