/*
 * Makes a span of text act as a link. A tap pushes unitResult into the actionSubject of the
 * fragment's view model, and the text is drawn in the clickable_text_link color with no underline.
 */
package app.onboarding.notifications

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.unitResult
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToEnrollFragment
import com.wecenergygroup.wps.R

internal class LorleToLinkSpan(private val fragment: OnboardingLorleToEnrollFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.refreshViewModel.state.actionSubject.onNext(unitResult)
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
        // requireContext throws when the fragment is not attached, so drawing must happen while
        // the fragment is attached.
        drawState.color = ContextCompat.getColor(fragment.requireContext(), R.color.clickable_text_link)
    }
}
