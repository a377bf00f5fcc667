/*
 * Splits a plan id and enrollment body pair, then sends both to the service choice data store. It
 * reaches the store through the view model owned by the mapper.
 */
package app.servicechoice

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import io.reactivex.Single

class EnrollRequestHandler(private val mapper: EnrollRequestMapper) : (Pair<String, ServiceChoiceEnrollBody>) -> Single<p.b.a<DataError, Unit>> {
    override fun invoke(t: Pair<String, ServiceChoiceEnrollBody>): Single<p.b.a<DataError, Unit>> {
        val (planId, body) = t
        return mapper.owner.serviceChoiceDataStore.enrollServiceChoice(planId, body)
    }
}
