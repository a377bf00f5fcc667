/*
 * Picks the plan screen title: the details title when details is true, otherwise the first
 * enrollment step title.
 */
package app.servicechoice

import app.common.ResourceText
import com.wecenergygroup.wps.R

object PlanTitleMapper : (Boolean) -> ResourceText {
    override fun invoke(details: Boolean): ResourceText = ResourceText(
            if (details) {
                R.string.service_choice_plan_details_title
            } else {
                R.string.service_choice_plan_enroll_1_title
            }
    )
}
