/*
 * Picks the plan card button label from the enrolled flag: the details label when true, otherwise
 * the enroll label, each as ResourceText.
 */
package app.servicechoice

import app.common.ResourceText
import com.wecenergygroup.wps.R

internal object PlanButtonTextMapper : (Boolean) -> ResourceText {

    override fun invoke(isEnrolled : Boolean) : ResourceText {
        return if (isEnrolled) {
            ResourceText(R.string.service_choice_plan_details_button)
        } else {
            ResourceText(R.string.service_choice_plan_enroll_1_button)
        }
    }

}
