package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.wecenergygroup.wps.R

/** The prompt above the monthly amount: the balance left after the down payment (the down payment's check passed). */
internal object PromptSelector : (Any, Unit) -> ResourceText {
    override fun invoke(remainder: Any, valid: Unit): ResourceText =
        ResourceText(R.string.payment_arrangements_customize_remainder_prompt, CollectionUtils.formatAmount(remainder as Double))
}
