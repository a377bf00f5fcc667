/*
 * Exposes the view model's planRepository.loadPlans as a plain function, so an account id can be
 * passed wherever a loader with this signature is expected.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoicePlan
import app.account.domain.DataError
import io.reactivex.Single

class AccountPlansLoader(private val viewModel: ServiceChoiceViewModel) : (String) -> Single<p.b.a<DataError, List<ServiceChoicePlan>>> {
    override operator fun invoke(accountId: String): Single<p.b.a<DataError, List<ServiceChoicePlan>>> {
        return viewModel.planRepository.loadPlans(accountId)
    }
}
