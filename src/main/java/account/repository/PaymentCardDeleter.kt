/*
 * Deletes one card for a profile. The payment cards cache is cleared only when the result is an
 * Either.Right; a Left leaves the cache untouched.
 */
package account.repository

import app.account.domain.DataError
import io.reactivex.Single
import arrow.core.Either

class PaymentCardDeleter(private val repository: PaymentMethodRepository, private val cardId: String) :
    (Int) -> Single<p.b.a<DataError, Unit>> {

  override fun invoke(profileId: Int): Single<p.b.a<DataError, Unit>> {
    return repository.paymentCardsService.deletePaymentCard(cardId, profileId, "11")
        .map(CacheResultUnwrapper)
        .doOnSuccess {
          when (it) {
            is Either.Right -> repository.paymentCardsCache.clear()
            is Either.Left -> Unit
          }
        }
  }
}
