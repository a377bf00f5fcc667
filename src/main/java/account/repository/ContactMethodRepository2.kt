/*
 * Implements the contact-method data store over the contacts API, with a cache for the contact
 * list and one for account preferences. Reads go through the list cache, whose key is always Unit,
 * so one entry serves every caller. Each API result is converted by one of the nested mapper
 * objects. Add, update and delete call the API and clear both caches only when the mapped result
 * is a Right, so the next read reloads from the service.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.ContactMethodsDataStore
import app.account.domain.dataModel
import app.api.ContactMethodsApi
import app.api.ResponseType
import app.cardcache.LoadingCache
import app.outage.report.PrimaryPhoneNumberSelector
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.models.PatchContactMethodRequest
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.d

class ContactMethodRepository2(
    private val service: ContactMethodsApi,
    private val contactMethodListCache: LoadingCache<Unit, z.f0.a.c<ContactMethods>>,
    private val accountPreferencesCache: LoadingCache<String, z.f0.a.c<AccountPreferences>>
) : ContactMethodsDataStore {


    override fun getContactMethods(): Single<p.b.a<DataError, List<ContactMethod>>> {
        // Unit has only one value, so every call shares the same cache entry.
        return contactMethodListCache.getOrLoad(Unit) { service.getContactMethods("11", ResponseType.Server) }
            .map(ContactMethodListMapper)
    }

    /**
     * An error Left is passed on as is; otherwise the list goes to PrimaryPhoneNumberSelector,
     * whose toSingle receives Right of an empty string as its argument.
     */
    override fun fetchContactMethods(): Single<p.b.a<DataError, String>> =
        getContactMethods().flatMap { result ->
            result.fold({ Single.just<p.b.a<DataError, String>>(Either.Left(it)) }, { PrimaryPhoneNumberSelector(it).toSingle(Either.Right("")) })
        }

    override fun addContactMethod(
        contactText: String,
        contactType: String,
        isDefault: Boolean
    ): Single<p.b.a<DataError, Unit>> {
        return service.addContactMethod("11", contactType, contactText, isDefault)
            .map(ContactMutationResultMapper)
            .doOnSuccess {
                // Only a Right result clears the caches, so a failed add leaves the cached data in
                // place.
                if (it is Either.Right) {
                    contactMethodListCache.clear()
                    accountPreferencesCache.clear()
                }
            }
    }

    override fun updateContactMethod(
        contact: ContactMethod,
        newContactInfo: String
    ): Single<p.b.a<DataError, Unit>> {
        // The patch request copies every field of the existing contact and replaces only the
        // contact text with newContactInfo.
        return service.patchContactMethod(
            "11",
            PatchContactMethodRequest(
                PatchContactMethodRequest.CustomerContact(
                    contactText = newContactInfo,
                    contactMethodSequenceNumber = contact.id,
                    contactMethodType = contact.type?.stringValue,
                    customerId = contact.customerId,
                    isDefault = contact.isDefault,
                    isEmail = contact.isEmail,
                    isPhone = contact.isPhone,
                    isSmsAllowed = contact.isSmsAllowed,
                    rank = contact.rank
                )
            )
        )
            .map(AccountPreferencesMapper)
            .doOnSuccess {
                // Same rule as for adding: the caches are cleared only on a Right result.
                if (it is Either.Right) {
                    contactMethodListCache.clear()
                    accountPreferencesCache.clear()
                }
            }
    }

    override fun deleteContactMethod(contactId: Int): Single<p.b.a<DataError, Unit>> {
        // Here the contact id comes first and "11" second, unlike in the add and patch calls.
        return service.deleteContactMethod(contactId, "11")
            .map(ContactDeleteResultMapper)
            .doOnSuccess {
                if (it is Either.Right) {
                    contactMethodListCache.clear()
                    accountPreferencesCache.clear()
                }
            }
    }

    /**
     * Maps the patch response; the lambda ignores the ContactMethods body and yields Unit, so
     * callers get no data back.
     */
    object AccountPreferencesMapper : Function<z.f0.a.c<ContactMethods>, p.b.a<DataError, Unit>> {
        override fun apply(response: z.f0.a.c<ContactMethods>)
                : p.b.a<DataError, Unit> {
            return response.dataModel().d { }
        }
    }

    /**
     * The lambda replaces a null contactMethods list with an empty list.
     */
    object ContactMethodListMapper : Function<z.f0.a.c<ContactMethods>, p.b.a<DataError, List<ContactMethod>>> {
        override fun apply(response: z.f0.a.c<ContactMethods>)
                : p.b.a<DataError, List<ContactMethod>> {
            return response.dataModel().d { it.contactMethods.orEmpty() }
        }
    }

    /**
     * Used for the add call; its lambda ignores the Unit body.
     */
    object ContactMutationResultMapper : Function<z.f0.a.c<Unit>, p.b.a<DataError, Unit>> {
        override fun apply(response: z.f0.a.c<Unit>): p.b.a<DataError, Unit> {
            return response.dataModel().d {  }
        }
    }

    /**
     * Works like ContactMutationResultMapper but passes the shared NoOpConsumer3 instead of a
     * lambda.
     */
    object ContactDeleteResultMapper : Function<z.f0.a.c<Unit>, p.b.a<DataError, Unit>> {
        override fun apply(response: z.f0.a.c<Unit>): p.b.a<DataError, Unit> {
            return response.dataModel().d(NoOpConsumer3)
        }
    }
}
