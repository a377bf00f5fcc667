/*
 * Creates the push contact method for a token, then re-reads the store through FcmContactLookup.
 * Only the caller that finds cachedContactMethod null stores its creation chain. Every caller
 * returns whatever Single the reference holds, so callers share one chain until
 * TokenReferenceClearer resets it.
 */
package account.repository

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethodType
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.api.rx.shared
import io.reactivex.Single

class FcmContactMethodResolver(
  private val repository: TokenToContactMethodMapper
) : (String) -> Single<p.b.a<DataError, ContactMethod>> {
  override fun invoke(it: String): Single<p.b.a<DataError, ContactMethod>> =
          repository.contactMethodRepository.cachedContactMethod.compareAndSet(null, repository.contactMethodRepository.contactMethodsDataStore
                  .addContactMethod("fcm|$it", ContactMethodType.PUSH.stringValue, false)
                  .flatMap { contacts ->
                    contacts.flatMapSingle { created -> FcmContactLookup(repository.contactMethodRepository, it).invoke(created) }
                  }.shared())
                  .run { repository.contactMethodRepository.cachedContactMethod.get() }
}
