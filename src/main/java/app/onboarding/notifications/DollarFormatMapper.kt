/*
 * Wraps an amount as usd_format_no_cents text; toInt truncates toward zero, so 49.99 is shown as
 * 49.
 */
package app.onboarding.notifications

import app.common.ResourceText
import com.wecenergygroup.wps.R

object DollarFormatMapper : (Number) -> ResourceText {
    override fun invoke(amountDollar: Number): ResourceText =
        ResourceText(R.string.usd_format_no_cents, amountDollar.toInt())
}
