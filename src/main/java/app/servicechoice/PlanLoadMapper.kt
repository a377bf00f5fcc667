/*
 * Rx Function used when chaining contact method loading. A Right list is run through
 * ContactMethodsHandler, which feeds the view model's email and phone subjects. A Left is
 * re-wrapped without touching them, and both cases come back as a Single.
 */
package app.servicechoice

import app.account.domain.DataError
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

/**
 * owner is public so ContactMethodsHandler can reach the view model's subjects through it.
 */
class PlanLoadMapper(val owner: PlanEnrollmentViewModel) : Function<p.b.a<DataError, List<ContactMethod>>, Single<p.b.a<DataError, List<ContactMethod>>>> {
    override fun apply(contactMethodsResult: p.b.a<DataError, List<ContactMethod>>): Single<p.b.a<DataError, List<ContactMethod>>> = when (contactMethodsResult) {
        is Either.Right -> Single.just(contactMethodsResult.i)
                .map(ContactMethodsHandler(this))
        is Either.Left -> Single.just<p.b.a<DataError, List<ContactMethod>>>(Either.Left(contactMethodsResult.i))
    }
}
