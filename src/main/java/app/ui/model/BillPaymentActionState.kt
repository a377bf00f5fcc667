/*
 * Describes the bill payment button's text, background, text colour and visibility, with preset
 * states that are all copies of one base.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class BillPaymentActionState(
    val text: ResourceText,
    val backgroundDrawableId: Int,
    val textColorId: Int,
    val isVisible: Boolean
) {
    companion object {
        /**
         * Base for every other preset, so they all share its drawable and white text colour.
         */
        val HIDDEN = BillPaymentActionState(
            text = ResourceText.EMPTY,
            backgroundDrawableId = R.drawable.background_button_primary_card_bottom,
            textColorId = R.color.white,
            isVisible = false
        )

        /**
         * Keeps HIDDEN's isVisible as false, so the button stays hidden even though it has text;
         * the support phone number is passed as a nested ResourceText.
         */
        private val DISCONNECTED = HIDDEN.copy(
            text = ResourceText(
                R.string.error_billing_overview_disconnected_nonpayment_button_text,
                ResourceText(R.string.disconnected_support_phone_number)
            )
        )

        /**
         * This preset and MAKE_PAYMENT are the only ones that set isVisible to true.
         */
        val MAKE_ADDITIONAL_PAYMENT = HIDDEN.copy(
            text = ResourceText(R.string.bill_details_make_additional_payment),
            isVisible = true
        )

        val MAKE_PAYMENT = HIDDEN.copy(
            text = ResourceText(R.string.bill_details_make_payment),
            isVisible = true
        )
    }
}
