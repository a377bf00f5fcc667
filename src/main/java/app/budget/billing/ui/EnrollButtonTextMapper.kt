/*
 * Chooses the enrollment button label from three flags, which are checked in a fixed priority
 * order.
 */
package app.budget.billing.ui

import app.common.ResourceText
import com.wecenergygroup.wps.R

object EnrollButtonTextMapper : (Boolean, Boolean, Boolean) -> ResourceText {
    override fun invoke(
        isEnrolled: Boolean,
        isSelveNex: Boolean,
        isIneligible: Boolean
    ): ResourceText =
        if (isEnrolled) {
            // Enrolled wins over every other flag, so enrolled and ineligible together still give
            // the unenroll label.
            ResourceText(R.string.button_unenroll)
        } else if (isSelveNex) {
            // isSelveNex is checked before isIneligible, so both true gives the increase-access
            // label.
            ResourceText(R.string.button_increase_access_enroll)
        } else if (isIneligible) {
            ResourceText(R.string.ineligibility_title_button)
        } else {
            // The plain enroll label appears only when all three flags are false.
            ResourceText(R.string.button_enroll)
        }
}
