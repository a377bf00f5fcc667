package app.servicechoice

import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceOffering
import com.wecenergygroup.wps.R
import java.util.Locale

/**
 * Builds the PlanDetailsCard of a service plan, enrolled or not.
 */
internal class PlanCardBuilder(private val viewModel : PlanEnrollmentViewModel) : (Boolean, ServiceChoicePlan, Set<ServiceOffering>) -> PlanDetailsCard {

    override fun invoke(enrolled: Boolean, planDetails: ServiceChoicePlan, addOns : Set<ServiceOffering>) : PlanDetailsCard {

        val builder = ResourceText
        /** Determines the service description based on whether the plan is "Heating Only". If it is, description
         * service_choice_description_gas is needed. Otherwise either description
         * service_choice_description_repair_gas_electric or service_choice_description_replace_gas_electric is needed
         * based on the type of plan.
         */
        val descId = when {
            (planDetails.name == "Heating Only") -> R.string.service_choice_description_gas
            (planDetails.type == ServiceChoicePlanType.REPAIR) -> R.string.service_choice_description_repair_gas_electric
            else -> R.string.service_choice_description_replace_gas_electric

        }
        // One UiPlanAddOn per plan add-on; enrolled plans use sentence case instead of the "add"
        // string.
        val options = planDetails.addOns.map {
            val description = if (enrolled) {
                builder.ofText(viewModel.toSentenceCase(it.description))
            } else {
                // Lower-cased in the default locale, then "a/c" is restored, e.g. "Central A/C
                // Tune-Up" becomes "central A/C tune-up".
                ResourceText(R.string.service_choice_add, it.description.toLowerCase(Locale.getDefault()).replace("a/c", "A/C"))
            }
            // A null price becomes 0.0; selected only when the add-on is in addOns.
            UiPlanAddOn(it, description, it.price ?: 0.0, addOns.contains(it))
        }
        return PlanDetailsCard(enrolled, planDetails.name, ResourceText(descId),
                planDetails.standardOfferings.map { viewModel.toSentenceCase(it.description) }, planDetails.basePrice, options)
    }
}
