/*
 * Turns every plan in a service choice response into a ServiceChoicePlan, taking standard
 * offerings and add-ons from ServiceChoiceRepository2. A missing plan list gives an empty success
 * list.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.ServiceChoicePlan
import io.reactivex.functions.Function

/**
 * Maps the available plans of a service choice response to service choice plans.
 */
class ServiceChoicePlansMapper(
    private val owner: ServiceChoiceRepository2
) : Function<GetServiceChoiceResponse, p.b.a<DataError, List<ServiceChoicePlan>>> {
    override fun apply(response: GetServiceChoiceResponse): p.b.a<DataError, List<ServiceChoicePlan>> = response
        .plans.orEmpty()
        .map {
            // AlwaysTruePredicate keeps every add-on here, whereas the status mapper keeps only
            // those matching account attributes. Every plan must have a type, because !! throws on
            // null.
            ServiceChoicePlan(
                name = it.name.orEmpty(),
                basePrice = it.basePrice,
                standardOfferings = owner.toServiceOfferings(it),
                addOns = owner.filterAddOnOfferings(it, AlwaysTruePredicate),
                type = it.type!!
            )
        }
        .dataModelSuccess
}
