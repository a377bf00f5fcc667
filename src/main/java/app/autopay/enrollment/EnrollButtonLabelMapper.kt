/*
 * Picks the enroll button label by checking the flags in a fixed order: expired payment method
 * first, then add access, then ineligibility. For example, expired and ineligible both true gives
 * button_update_bank_account, and all three false gives button_enroll.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Selects an appropriate label for the enroll button
 */
object EnrollButtonLabelMapper : Function3<Boolean, Boolean, Boolean, ResourceText> {
    override fun invoke(
        isPaymentMethodExpired: Boolean,
        addAccessEnabled: Boolean,
        isIneligible: Boolean
    ): ResourceText = when {
        isPaymentMethodExpired -> ResourceText(R.string.button_update_bank_account)
        addAccessEnabled -> ResourceText(R.string.button_increase_access_enroll)
        isIneligible -> ResourceText(R.string.ineligibility_title_button)
        else -> ResourceText(R.string.button_enroll)
    }
}
