/*
 * Rx mapping step that takes a contact-method lookup result and, on success, chains a data-store
 * update of the found method through ContactMethodLookup, using the contactInfo held here.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.functions.Function

class ContactLookupMapper(val viewModel: EditContactMethodViewModel, val contactInfo: String) : Function<Any, Any> {

    override fun apply(item: Any): Any {
        // The cast checks only the runtime class, so an upstream item of another class throws
        // ClassCastException and fails the stream.
        return (item as p.b.a<DataError, ContactMethod>)
            .flatMapSingle(onSuccess = ContactMethodLookup(this))
    }
}
