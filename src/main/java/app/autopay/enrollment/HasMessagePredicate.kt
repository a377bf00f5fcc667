/*
 * True when secondaryGreen holds anything other than ResourceText.EMPTY.
 */
package app.autopay.enrollment

import app.common.ResourceText

object HasMessagePredicate : (AutopayConfirmationParams) -> Boolean {
    override fun invoke(params: AutopayConfirmationParams) = params.secondaryGreen != ResourceText.EMPTY
}
