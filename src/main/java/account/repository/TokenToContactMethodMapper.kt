/*
 * Connects a token result to contact method creation. flatMapSingle hands a token to
 * FcmContactMethodResolver, which reaches the repository through this mapper's
 * contactMethodRepository.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

class TokenToContactMethodMapper(val contactMethodRepository: ContactMethodRepository) :
        (p.b.a<DataError, String>) -> Single<p.b.a<DataError, ContactMethod>> {
  override fun invoke(it: p.b.a<DataError, String>): Single<p.b.a<DataError, ContactMethod>> =
          it.flatMapSingle { token -> FcmContactMethodResolver(this).invoke(token) }
}
