/*
 * Picks the main action label: unenroll for an enrolled account, otherwise the review-and-enroll
 * label.
 */
package app.budget.billing.ui

import app.common.ResourceText
import com.wecenergygroup.wps.R

object UnenrollButtonTextMapper : (Boolean) -> ResourceText {
    override fun invoke(isEnrolled: Boolean): ResourceText =
        if (isEnrolled) {
            ResourceText(R.string.button_unenroll)
        } else {
            ResourceText(R.string.budget_billing_review_and_enroll)
        }
}
