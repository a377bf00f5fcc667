/*
 * Side-effect step for loaded contact methods: it pushes the first email and the first phone into
 * the view model's subjects, then returns the list unchanged as Either.Right.
 */
package app.servicechoice

import app.account.domain.DataError
import app.common.InputWatchers
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.functions.Function
import arrow.core.Either

class ContactMethodsHandler(private val owner: PlanLoadMapper) : Function<List<ContactMethod>, p.b.a<DataError, List<ContactMethod>>> {
    override fun apply(list: List<ContactMethod>): p.b.a<DataError, List<ContactMethod>> {
        list.firstOrNull { it.isEmail }?.let { owner.owner.emailSubject.onNext(it.contactInfo) }
        // Only the phone value is reformatted before emission; if no method matches, that subject
        // receives nothing.
        list.firstOrNull { it.isPhone }?.let { owner.owner.phoneNumberSubject.onNext(InputWatchers.formatPhoneNumber(it.contactInfo)) }

        return Either.Right(list)
    }
}
