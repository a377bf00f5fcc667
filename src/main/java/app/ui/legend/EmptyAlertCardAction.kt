package app.ui.legend

import android.view.View
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment
import com.wecenergygroup.wps.R

/**
 * The alert amount is set but there is no bill to measure yet: the card says so, without the bar
 * and the amounts. requireView throws if the fragment has no view when invoked.
 */
class EmptyAlertCardAction(private val fragment: DollarLimitAlertCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().visibility = View.VISIBLE
        fragment.messageView.setText(R.string.usage_dollar_limit_empty_message)
        fragment.maxView.visibility = View.GONE
        fragment.progressView.visibility = View.GONE
        fragment.usedAmountView.visibility = View.GONE
        fragment.maxAmountView.visibility = View.GONE
        fragment.ctaSeparator.visibility = View.GONE
        fragment.viewUsageCta.visibility = View.GONE
    }
}
