/*
 * Looks up the stored method for a known token after creation. An empty lookup becomes a NoResult
 * error, so the Single emits a result even when nothing matches.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

class FcmContactLookup(private val repository: ContactMethodRepository, private val token: String) :
    (Unit) -> Single<p.b.a<DataError, ContactMethod>> {
  override fun invoke(it: Unit): Single<p.b.a<DataError, ContactMethod>> =
    repository.getContactMethodFromToken(token)
        .switchIfEmpty(Single.just(DataError.NoResult.dataModelError))
}
