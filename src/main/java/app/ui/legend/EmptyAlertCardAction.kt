package app.ui.legend

import android.view.View
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment
import com.wecenergygroup.wps.R

/**
 * The alert amount is set but there is no bill to measure yet: the card says so, with an empty bar
 * and no amounts (DollarLimitCardBinder fills them again once there is a bill). requireView throws
 * if the fragment has no view when invoked.
 */
class EmptyAlertCardAction(private val fragment: DollarLimitAlertCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().visibility = View.VISIBLE
        fragment.messageView.setText(R.string.usage_dollar_limit_empty_message)
        fragment.maxView.text = ""
        fragment.progressView.updateConsumption(0f, 1f)
        fragment.usedAmountView.text = ""
        fragment.maxAmountView.text = ""
        fragment.ctaSeparator.visibility = View.GONE
        fragment.viewUsageCta.visibility = View.GONE
    }
}
