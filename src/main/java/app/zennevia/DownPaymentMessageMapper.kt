/*
 * Builds the default-plans down payment message from an amount that CollectionUtils.formatAmount
 * formats.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.wecenergygroup.wps.R

internal object DownPaymentMessageMapper : Function1<Double?, ResourceText> {
    /**
     * A null amount is formatted as 0.0, so a message is still built when no amount is known.
     */
    override fun invoke(value: Double?): ResourceText =
        ResourceText(R.string.payment_arrangements_default_plans_down_payment_message,
            CollectionUtils.formatAmount(value ?: 0.0))
}
