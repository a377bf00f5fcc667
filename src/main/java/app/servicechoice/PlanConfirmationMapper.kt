/*
 * Builds the plan confirmation body text by putting the plan's name into the confirmation body
 * string resource.
 */
package app.servicechoice

import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import com.wecenergygroup.wps.R

object PlanConfirmationMapper : (ServiceChoicePlan) -> ResourceText {
    override fun invoke(plan: ServiceChoicePlan): ResourceText = ResourceText(R.string.service_choice_plan_confirmation_body, plan.name)
}
