package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

/**
 * The contact methods (e-mail, phone, SMS, push) of the signed-in user.
 */
interface ContactMethodsDataStore {
    fun getContactMethods(): Single<Either<DataError, List<ContactMethod>>>
    /** The user's phone number, formatted: the first phone contact ("" without any). */
    fun fetchContactMethods(): Single<Either<DataError, String>>
    fun addContactMethod(contactText: String, contactType: String, isDefault: Boolean): Single<Either<DataError, Unit>>
    fun updateContactMethod(contact: ContactMethod, newContactInfo: String): Single<Either<DataError, Unit>>
    fun deleteContactMethod(contactId: Int): Single<Either<DataError, Unit>>
}
