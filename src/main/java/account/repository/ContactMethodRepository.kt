/*
 * Resolves the push contact method for this device's FCM token, creating one when none is stored.
 * getPushContactMethod first looks the token up among stored methods. Only an empty lookup fetches
 * the token again and creates the method through TokenToContactMethodMapper, and
 * cachedContactMethod is cleared once that chain ends. A Left from the lookup passes the filter,
 * so it is returned and does not trigger creation.
 */
package account.repository

import com.solretia.weenergies.models.ContactMethod
import app.account.domain.DataError
import app.account.domain.ContactMethodsDataStore
import app.account.domain.PushDataStore
import app.account.domain.dataModelSuccess
import app.api.StringSource
import app.analytics.lift
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

class ContactMethodRepository(val firebaseTokenService: StringSource,
                              val contactMethodsDataStore: ContactMethodsDataStore
) : PushDataStore {

  /**
   * Gets the device's fcm token, turning a failure into a data model error.
   */
  override fun getToken(): Single<p.b.a<DataError, String>> = firebaseTokenService.getValue()
                  .map(TokenToDataModelMapper)
                  .onErrorReturn(ErrorToDataModelMapper)

  /**
   * Finds the push contact method matching the current fcm token, creating it when none exists.
   */
  override fun getPushContactMethod(): Single<p.b.a<DataError, ContactMethod>> = getContactMethodFromToken(null)
          .switchIfEmpty(getToken()
                  .flatMap(TokenToContactMethodMapper(this))
                  .doFinally(TokenReferenceClearer(this)))

  /**
   * Zips the token with the stored contact methods. The token is the one given, or is fetched when
   * the argument is null. The result is the method whose contactInfo is "fcm|<token>", or empty
   * when nothing matches.
   */
  fun getContactMethodFromToken(token: String?): Maybe<p.b.a<DataError, ContactMethod>> =
          Single.zip<p.b.a<DataError, String>, p.b.a<DataError, List<ContactMethod>>,
                  p.b.a<DataError, ContactMethod?>>(
                          if (token != null) Single.just(token.dataModelSuccess) else getToken(),
                          contactMethodsDataStore.getContactMethods(), p.b.a.lift(FcmContactFinder)).filter(
                  ContactMethodPresenceFilter).cast(p.b.a::class.java) as Maybe<p.b.a<DataError, ContactMethod>>

  /**
   * Holds the creation Single stored by the first FcmContactMethodResolver, so later callers get
   * that same Single; TokenReferenceClearer resets it to null.
   */
  val cachedContactMethod = AtomicReference<Single<p.b.a<DataError, ContactMethod>>>()
}
