/*
 * A text span for the payment options link. A click queues work on the activity that logs
 * analytics and emits on the view model's link click stream. The link is drawn in the clickable
 * link color without an underline.
 */
package app.payment.summary

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.wecenergygroup.wps.R

class ClickableLinkSpan(private val activity: PaymentOptionsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The view model is read inside the queued block rather than when the span is created.
        activity.queueAction {
            val viewModel = activity.viewModel
            viewModel.analyticsReporter.trackPaymentOptionsLinkClicked()
            viewModel.events.paymentOptionsLinkClicks.onNext(UiModelResults.unitResult)
        }
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
        // The color is resolved from the activity's resources each time the draw state is updated.
        drawState.color = ContextCompat.getColor(activity, R.color.clickable_text_link)
    }
}
