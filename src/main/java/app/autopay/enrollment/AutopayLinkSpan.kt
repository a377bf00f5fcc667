/*
 * Makes text tappable in the enrollment account fragment: a tap posts a unit result on its refresh
 * view model's errorStates stream.
 */
package app.autopay.enrollment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentAccountFragment
import com.wecenergygroup.wps.R

class AutopayLinkSpan(
    private val fragment: AutopayEnrollmentAccountFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.refreshViewModel.events.errorStates.onNext(UiModelResults.unitResult)
    }

    override fun updateDrawState(drawState: TextPaint) {
        // Replaces ClickableSpan's default underline and link color with clickable_text_link, read
        // through the fragment's context.
        drawState.isUnderlineText = false
        drawState.color = ContextCompat.getColor(fragment.requireContext(), R.color.clickable_text_link)
    }
}
