/*
 * Fills the dollar-limit alert card from a card state when invoked, as a no-argument callback. It
 * makes the fragment's root view visible, copies the resolved strings into the fragment's text
 * views and passes the progress values to the progress view. It then colours the leading amount of
 * the used-amount text with the progress view's percent colour and shows or hides the view-usage
 * call to action.
 */
package app.ui.legend

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.common.resolveString
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment

class DollarLimitCardBinder(private val fragment: DollarLimitAlertCardFragment, private val card: AlertCardState) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if any other AlertCardState is passed, so this binder
        // only suits dollar cards.
        val dollarCard = card as DollarAlertCardState
        val view = fragment.requireView()
        view.visibility = View.VISIBLE
        fragment.messageView.text = fragment.resolveString(dollarCard.message)
        fragment.maxView.text = fragment.resolveString(dollarCard.maxProgress)
        fragment.progressView.updateConsumption(dollarCard.progressValue, dollarCard.maxProgressValue)
        fragment.progressView.contentDescription = fragment.resolveString(dollarCard.progressBarContentDescription)
        val amountText = fragment.resolveString(dollarCard.usedAmount)
        val percentColor = fragment.progressView.getPercentColor()
        val spannableString = SpannableString(amountText)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), percentColor))
        // Only the dollar amount, i.e. the text before the first space, is coloured
        val dollarAmountEndIndex = amountText.indexOf(" ")
        // With no space in the text, no span is set and the whole amount keeps the view's default
        // colour.
        if (dollarAmountEndIndex >= 0) {
            spannableString.setSpan(colorSpan, 0, dollarAmountEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fragment.usedAmountView.setText(spannableString)
        fragment.maxAmountView.text = fragment.resolveString(dollarCard.differenceAmount)
        // One flag drives both the separator and the call to action so they appear or vanish
        // together, and GONE also frees their layout space.
        val visibility = if (dollarCard.viewUsageTextVisible) View.VISIBLE else View.GONE
        fragment.ctaSeparator.visibility = visibility
        fragment.viewUsageCta.visibility = visibility
    }
}
