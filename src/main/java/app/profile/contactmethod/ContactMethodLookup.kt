/*
 * Success callback for ContactLookupMapper that updates the found contact method in the view
 * model's data store with the mapper's contactInfo and returns whatever the update returns.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import com.solretia.weenergies.models.ContactMethod

class ContactMethodLookup(
    private val mapper: ContactLookupMapper
) : (ContactMethod) -> r.a.u_2<p.b.a<DataError, Unit>> {
    override fun invoke(it: ContactMethod) = mapper.viewModel.dataStore.update(it, mapper.contactInfo)
}
