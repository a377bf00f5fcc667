/*
 * Totals a plan's cost as its base price plus the price of each selected add-on.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceOffering

class PlanTotalPriceCalculator(private val owner: PlanEnrollmentViewModel) : (ServiceChoicePlan, Set<ServiceOffering>) -> Double {
    /**
     * A null add-on price counts as 0.0, so base 10.0 with add-ons priced 2.5 and null totals
     * 12.5.
     */
    override fun invoke(plan: ServiceChoicePlan, addOns: Set<ServiceOffering>): Double = plan.basePrice + addOns.sumByDouble { offering -> offering.price ?: 0.0 }
}
