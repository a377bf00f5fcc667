/*
 * Formats a minimum down payment with CollectionUtils.formatMoney and places it in the
 * payment_arrangements_down_payment_minimum string resource.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.wecenergygroup.wps.R

object MinimumDownPaymentFormatter : (Double) -> ResourceText {
    override fun invoke(minimumDownPayment: Double): ResourceText {
        return ResourceText(R.string.payment_arrangements_down_payment_minimum, CollectionUtils.formatMoney(minimumDownPayment))
    }
}
