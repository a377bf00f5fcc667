/*
 * Builds the account's service choice status from a response: the eligibility and enrollment
 * flags, plus the enrolled plan when one is found. The plan is found by taking a name out of the
 * enrolled plan name with the owner's brandPattern and looking it up among the response plans.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.functions.Function

/**
 * Helper that finds user plan and determines whether user is enrolled.
 */
class ServiceChoiceStatusMapper(
    private val owner: ServiceChoiceRepository2
) : Function<GetServiceChoiceResponse, p.b.a<DataError, ServiceChoiceStatus>> {

    override fun apply(response: GetServiceChoiceResponse): p.b.a<DataError, ServiceChoiceStatus> {
        // Takes capture group 1 of the first brandPattern match. Missing account details, no
        // match, or no such group all leave planName null.
        val planName = response
            .accountDetails
            ?.enrolledPlanName
            ?.let { owner.brandPattern.find(it) }
            ?.groupValues
            ?.getOrNull(1)

        // When planName is null, only a plan whose name is also null can match.
        val plan = response
            .plans.orEmpty()
            .find {
                it.name == planName
            }

        val servicePlan = plan
            ?.let {
                // Keeps only add-ons whose reference name appears among the account's add-on
                // attributes with value text. With no attributes, none are kept.
                val addOnOfferings = owner.filterAddOnOfferings(it, AddOnAttributeMatcher(response.accountDetails?.addOnAttributes.orEmpty()))
                ServiceChoicePlan(
                    name = it.name.orEmpty(),
                    basePrice = it.basePrice,
                    standardOfferings = owner.toServiceOfferings(it),
                    addOns = addOnOfferings,
                    type = it.type!!
                )
            }

        // Missing details or flags count as false, and enrolledPlan stays null when no plan
        // matched.
        return ServiceChoiceStatus(
            isEligible = response.accountDetails?.isEligible == true,
            isEnrolled = response.accountDetails?.isEnrolled == true,
            enrolledPlan = servicePlan
        )
            .dataModelSuccess
    }
}
