/*
 * Splits the plan list by type into two display lists. Each plan becomes an item through
 * ServiceChoiceViewModel.buildPlanItem, checked against the account's enrolled plan.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceChoiceStatus

class PlanListBuilder(private val viewModel: ServiceChoiceViewModel) : Function2<List<ServiceChoicePlan>, ServiceChoiceStatus, List<List<ServicePlanItem>>> {
    override fun invoke(planList: List<ServiceChoicePlan>, accountStatus: ServiceChoiceStatus): List<List<ServicePlanItem>> {

        val currentPlan = accountStatus.enrolledPlan
        val repairPlans = planList.filter { it.type == ServiceChoicePlanType.REPAIR }

        val repairAndReplacePlans = planList.filter { it.type == ServiceChoicePlanType.REPAIR_AND_REPLACE }

        // Only the repair-and-replace list starts with the shared header item. Plans whose type is
        // neither of the two filtered types appear in neither list.
        val replacePlansList = listOf<ServicePlanItem>(ServiceChoicePlansHeaderItem) + repairAndReplacePlans.map {
            ServiceChoiceViewModel.buildPlanItem(viewModel, it, currentPlan)
        }

        val repairPlansList = repairPlans.map {
            ServiceChoiceViewModel.buildPlanItem(viewModel, it, currentPlan)
        }

        // Repair plans come first, followed by the headed list. For example, two repair plans and
        // one repair-and-replace plan give inner lists of sizes 2 and 2.
        return listOf(repairPlansList, replacePlansList)
    }
}
