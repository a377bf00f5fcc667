/*
 * Hands a plan-id and enrollment-body result to the flatMapSingle extension. The extension
 * produces the enrollment request Single, which the Rx chain can use as a mapping function.
 */
package app.servicechoice

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import io.reactivex.Single
import io.reactivex.functions.Function

class EnrollRequestMapper(val owner: PlanEnrollmentViewModel) : Function<p.b.a<DataError, Pair<String, ServiceChoiceEnrollBody>>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(t: p.b.a<DataError, Pair<String, ServiceChoiceEnrollBody>>): Single<p.b.a<DataError, Unit>> {
        // A new handler is built for each item and holds this mapper, so it can reach the owner's
        // data store.
        return t.flatMapSingle { EnrollRequestHandler(this).invoke(it) }
    }
}
